/*
 * Declares an empty interface with no methods, usable as a type tag.
 */
package com.fenrorio.itheory;

public interface EmptyMarkerG {
}
