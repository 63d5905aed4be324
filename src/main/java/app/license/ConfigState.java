/*
 * Contract for any object that reports one boolean value on demand.
 */
package app.license;

public interface ConfigState {
    boolean getAsBoolean();
}
