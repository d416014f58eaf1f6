/*
 * Builds a text description of the app's dependencies as "name/version" pairs for the Firebase
 * components framework. createFactory registers a Describable component whose factory receives the
 * set of every Dependency component from the container. That set is formatted once, at
 * construction. describe then appends the DependencyRegistry's current dependencies on each call.
 */
package app.dependency;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

import java.util.Iterator;
import java.util.Set;

public class DependencyDescription implements Describable {
	private final String description;
	private final DependencyRegistry registry;

	/**
	 * The container's set is rendered to text here, so only the registry is re-read on later
	 * describe calls.
	 */
	DependencyDescription(Set<Dependency> dependencies, DependencyRegistry registry) {
		this.description = describeSet(dependencies);
		this.registry = registry;
	}

	/**
	 * Declares a Describable component that needs the set of all Dependency components; the
	 * container passes that set to createInstance.
	 */
	public static Component<Describable> createFactory() {
		return Component.builder(Describable.class)
				.add(com.google.firebase.components.Dependency.setOf(Dependency.class))
				.factory(c -> createInstance(c)).build();
	}

	private static Describable createInstance(ComponentContainer container) {
		return new DependencyDescription(container.setOf(Dependency.class),
				DependencyRegistry.getInstance());
	}

	/* Joins the dependencies as "name/version" pairs separated by spaces. */
	private static String describeSet(Set<Dependency> dependencies) {
		StringBuilder b = new StringBuilder();
		Iterator<Dependency> dIt = dependencies.iterator();

		// For a set holding a/1 and b/2 this yields "a/1 b/2" in the set's iteration order: the
		// hasNext check adds a space only between entries, and an empty set gives an empty string.
		while (dIt.hasNext()) {
			Dependency d = dIt.next();
			b.append(d.getName());
			b.append('/');
			b.append(d.getVersion());

			if (dIt.hasNext()) {
				b.append(' ');
			}
		}

		return b.toString();
	}

	@Override
	public String describe() {
		// An empty registry returns the stored text alone, with no trailing space; otherwise
		// stored "a/1" plus registry c/3 gives "a/1 c/3".
		if (registry.getDependencies().isEmpty()) {
			return description;
		} else {
			return description + " " + describeSet(registry.getDependencies());
		}
	}
}
