/*
 * Turns light status and navigation bar appearance on and off through WindowInsetsController, and
 * reads past process exit records.
 */
package app.compat;

import android.app.ActivityManager;
import android.view.WindowInsetsController;

import java.util.List;

// 8 is the light status bar appearance flag, 16 the light navigation bar one
public abstract class SystemBarsHelper
{
    /**
     * The second argument is the mask, so only those bits change: 0 clears the navigation bit and
     * leaves the status bar bit as it was.
     */
    public static void disableLightNavigationBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0, 16);
    }

    public static void disableLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(0, 8);
    }

    public static void enableLightNavigationBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(16, 16);
    }

    public static void enableLightStatusBars(WindowInsetsController controller)
    {
        controller.setSystemBarsAppearance(8, 8);
    }

    public static List getHistoricalExitReasons(ActivityManager manager)
    {
        // A null package, pid 0 and max 0 ask for every record of the caller's own package.
        List list = manager.getHistoricalProcessExitReasons(null, 0, 0);
        return list;
    }
}
