/*
 * Static one-call wrappers around Android framework methods: nine set StaticLayout.Builder
 * options, one turns on a StrictMode thread check, and three fetch system services by class. The
 * builder wrappers drop the setter's return value and rely on the setter changing the builder that
 * was passed in. The service getters return Object, so callers cast the result.
 */
package app.compat;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.StrictMode;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.view.WindowManager;

public abstract class SystemApiCompat
{
    public static void applyAlignment(StaticLayout.Builder builder, Layout.Alignment alignment)
    {
        builder.setAlignment(alignment);
    }

    public static void applyBreakStrategy(StaticLayout.Builder builder, int value)
    {
        builder.setBreakStrategy(value);
    }

    public static void applyEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt value)
    {
        builder.setEllipsize(value);
    }

    public static void applyEllipsizedWidth(StaticLayout.Builder builder, int width)
    {
        builder.setEllipsizedWidth(width);
    }

    public static void applyHyphenationFrequency(StaticLayout.Builder builder, int value)
    {
        builder.setHyphenationFrequency(value);
    }

    public static void applyIncludePad(StaticLayout.Builder builder, boolean value)
    {
        builder.setIncludePad(value);
    }

    public static void applyIndents(StaticLayout.Builder builder, int[] leadingIndents, int[] trailingIndents)
    {
        builder.setIndents(leadingIndents, trailingIndents);
    }

    /**
     * Line spacing is height times multiplier plus add, so a 20px line with add 2 and multiplier
     * 1.5 is spaced at 32px.
     */
    public static void applyLineSpacing(StaticLayout.Builder builder, float add, float multiplier)
    {
        builder.setLineSpacing(add, multiplier);
    }

    public static void applyMaxLines(StaticLayout.Builder builder, int value)
    {
        builder.setMaxLines(value);
    }

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder)
    {
        builder.detectResourceMismatches();
    }

    /**
     * getSystemService(Class) can give null when the service is not available, and that null is
     * passed straight back.
     */
    public static Object getNotificationManager(Context context)
    {
        NotificationManager service = (NotificationManager) context.getSystemService(NotificationManager.class);
        return service;
    }

    /**
     * Same lookup as getWindowManagerFromContext, but dispatched on the Activity, which may answer
     * with its own window's manager.
     */
    public static Object getWindowManagerFromActivity(Activity activity)
    {
        WindowManager service = (WindowManager) activity.getSystemService(WindowManager.class);
        return service;
    }

    public static Object getWindowManagerFromContext(Context context)
    {
        WindowManager service = (WindowManager) context.getSystemService(WindowManager.class);
        return service;
    }
}
