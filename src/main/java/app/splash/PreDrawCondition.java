/*
 * Polled by the splash pre-draw listeners; true keeps drawing on hold.
 */
package app.splash;

public interface PreDrawCondition {
    boolean isReady();
}
