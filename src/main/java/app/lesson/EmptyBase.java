/*
 * Abstract base class with no members, state or behavior.
 */
package app.lesson;

public abstract class EmptyBase {
}
