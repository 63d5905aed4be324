/*
 * Empty interface that declares no methods and adds nothing to implementers.
 */
package com.fenrorio.itheory;

public interface TheoryMarker
{
}
