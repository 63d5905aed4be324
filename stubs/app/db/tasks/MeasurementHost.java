// Stand-in: the measurement SDK's host (its configuration flags and app info), a library internal
// no served API reaches; every flag is off and the app id is the package name given.
package app.db.tasks;

public class MeasurementHost {
    public final Config config = new Config();
    private final AppInfo appInfo;

    public MeasurementHost(String appId) {
        this.appInfo = new AppInfo(appId);
    }

    public AppInfo appInfo() {
        return appInfo;
    }

    /** The measurement flags. */
    public static final class Config {
        public boolean isEnabled(String appId, String flag) {
            return false;
        }
    }

    /** The app the measurement runs for. */
    public static final class AppInfo {
        private final String appId;

        AppInfo(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }
}
