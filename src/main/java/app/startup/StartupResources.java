/*
 * Holds the resource id of the string that marks startup entries in metadata.
 */
package app.startup;

public abstract class StartupResources {

	public static int androidx_startup = 2131820571;
}
