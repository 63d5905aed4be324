/*
 * A global slot for a RealImageLoader, null until assigned.
 */
package app.media;

public final class ServiceHolder {
    public static RealImageLoader current;
    public static final ServiceHolder INSTANCE = new ServiceHolder();
}
