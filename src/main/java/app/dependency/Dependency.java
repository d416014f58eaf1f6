/*
 * Immutable name and version pair. It defines no equals or hashCode, so two pairs with equal
 * fields stay distinct in a set.
 */
package app.dependency;

/** One dependency: a name and a version. */
public class Dependency {
	private final String name;
	private final String version;

	public Dependency(String name, String version) {
		this.name = name;
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}
}
