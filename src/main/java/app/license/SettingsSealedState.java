/*
 * Empty abstract base type: it declares no members and cannot be instantiated directly.
 */
package app.license;

public abstract class SettingsSealedState {}
