/*
 * Returns the Kotlin runtime's version text, or null when that library isn't on the classpath.
 */
package app.dependency;

public final class VersionInfo {
	public static String getVersion() {
		try {
			return kotlin.KotlinVersion.CURRENT.toString();
		} catch (NoClassDefFoundError e) {
			return null;
		}
	}
}
