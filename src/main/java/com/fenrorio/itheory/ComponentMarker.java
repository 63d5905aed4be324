/*
 * Empty abstract class with no members; the activity-retained component lists it as a module.
 */
package com.fenrorio.itheory;

public abstract class ComponentMarker
{
}
