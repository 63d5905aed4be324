package app.config;

import java.util.List;
import java.util.Map;

/**
 * Settings contract whose only implementation shown is SettingsProxy, which forwards every call to
 * a lazily loaded delegate.
 */
public interface AppSettings {
   String getAccountName();

   String getBrand();

   int getCount();

   CampaignMonitorConfig getTheme();

   MeasureUnit getUnit();

   String getVersionName();

   List getItems();

   String getRegion();

   long getTimestamp();

   boolean isVisible();

   boolean isLocked();

   boolean isExpired();

   /**
    * This is the only mutator, so apart from the retry count the interface is read-only.
    */
   void setRetryCount(int retryCount);

   boolean isLoaded();

   boolean isCached();

   boolean isAutoRefresh();

   boolean isTracking();

   String getSessionId();

   String getCountry();

   String getPath();

   boolean isEnabled();

   Map getHeaders();

   boolean isDarkMode();

   String getLocale();

   boolean isNotificationsEnabled();

   String getUserAgent();

   boolean isOffline();

   String getEndpoint();

   String getToken();

   boolean isReady();

   boolean isCompact();

   Map<String, String> getOptions();

   String getLabel();

   Map<String, String> getExtras();

   SqlStatement getSource();

   String getLanguage();

   boolean isSynced();

   boolean isDebug();

   String getPlatform();

   String getModel();

   String getDeviceId();
   /** The same settings, as callers reach them under `config` and `settings`. */
   AppSettings getConfig();

   AppSettings getSettings();

   boolean isBranchEnabled();

   boolean isBillingEnabled();

   /** Messaging topics the app subscribes to. */
   List<String> notificationTopics();

   /** Content-set group to its product id, for licences. */
   Map<String, String> productGroups();

   /** Content-set group to its Play Billing product id, for purchases. */
   Map<String, String> getWarnings();

   String termsUrl();

   String privacyUrl();

   String impressumUrl();

   String faqUrl();

   String deleteUrl();

   String feedbackContact();
}
