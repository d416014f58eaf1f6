/*
 * A single method that returns text; the dependency test resolves an implementation of it through
 * a component runtime.
 */
package app.dependency;

/** Something that can describe itself as text. */
public interface Describable {
	String describe();
}
