/*
 * One bit mask of the flags an immutable set's spliterator reports.
 */
package packed

import java.util.Spliterator

/** Guava's ImmutableSet: FLAGS are its spliterator characteristics. */
object SetBase {
    const val FLAGS: Int = Spliterator.IMMUTABLE or Spliterator.NONNULL or Spliterator.ORDERED or Spliterator.DISTINCT
}
