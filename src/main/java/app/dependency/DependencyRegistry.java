/*
 * Holds one eagerly built instance. Its set keeps registration order and drops a dependency only
 * when the same object is registered again. Callers get a read-only view of the live set, so a
 * view taken earlier still shows later registrations.
 */
package app.dependency;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The process-wide set of dependencies, in the order they were registered. */
public final class DependencyRegistry {
	private static final DependencyRegistry INSTANCE = new DependencyRegistry();

	private final Set<Dependency> dependencies = new LinkedHashSet<>();

	private DependencyRegistry() {
	}

	public static DependencyRegistry getInstance() {
		return INSTANCE;
	}

	public void register(Dependency dependency) {
		dependencies.add(dependency);
	}

	public Set<Dependency> getDependencies() {
		return Collections.unmodifiableSet(dependencies);
	}
}
