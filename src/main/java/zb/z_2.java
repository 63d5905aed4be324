/*
 * Holder that cannot be instantiated; it lets Java code reach the Unit singleton as a static
 * field.
 */
package zb;

/** kotlin.Unit: {@code a} is Unit.INSTANCE. */
public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private z_2() {
    }
}
