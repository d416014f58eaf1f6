/*
 * Builds a Firebase component runtime whose executor runs tasks inline, adds the describer's
 * factory and two set contributions, then checks the text that the resolved Describable returns.
 * The second test ties the reported version to the Kotlin stdlib jar's manifest.
 */
package app.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import org.junit.Test;

public class DependencyDescriptionTest {
	@Test
	public void describesTheInjectedSetThenTheRegistry() {
		ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
				.addComponent(DependencyDescription.createFactory())
				.addComponent(Component.intoSet(new Dependency("a", "1"), Dependency.class))
				.addComponent(Component.intoSet(new Dependency("b", "2"), Dependency.class))
				.build();
		Describable described = runtime.get(Describable.class);

		String injected = described.describe();
		// Set contributions carry no order, so both orders pass.
		assertTrue(injected, injected.equals("a/1 b/2") || injected.equals("b/2 a/1"));

		// The registry is read again on each call.
		DependencyRegistry.getInstance().register(new Dependency("c", "3"));
		// The registry is a process-wide singleton, so c stays registered for any later test in
		// the same JVM.
		assertEquals(injected + " c/3", described.describe());
	}

	@Test
	public void versionIsTheKotlinRuntimes() {
		// The stdlib jar's manifest says "2.2.0-release-294" where the runtime is 2.2.0.
		String jarVersion = kotlin.KotlinVersion.class.getPackage().getImplementationVersion();
		// Only the part before the dash is compared, so the jar's release suffix is ignored.
		assertTrue(jarVersion, jarVersion.startsWith(VersionInfo.getVersion() + "-"));
	}
}
