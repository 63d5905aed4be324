/*
 * A singleton AppSettings that forwards each getter and setRetryCount to one delegate: the value
 * of SettingsHolder.lazySettings, read when INSTANCE is built during class initialization.
 * getConfig and getSettings instead return the proxy itself. The static fields instance, config,
 * settings and store all alias INSTANCE, so every path reaches the same delegate and any state it
 * keeps.
 */
package app.config;

import java.util.List;
import java.util.Map;

public final class SettingsProxy implements AppSettings {
   public static final SettingsProxy INSTANCE = new SettingsProxy();
   /**
    * Reading the Lazy here means the first use of SettingsProxy forces the settings to load, and
    * the delegate is captured once and never replaced. If the value is not an AppSettings, the
    * cast fails inside static initialization, which surfaces as ExceptionInInitializerError and
    * leaves the class unusable.
    */
   public final AppSettings delegate = (AppSettings)SettingsHolder.lazySettings.getValue();
   /** The same settings, for callers that read them statically. */
   public static final SettingsProxy instance = INSTANCE;
   /**
    * These aliases are declared after INSTANCE, so static initialization in textual order gives
    * them the built proxy; declaring them above INSTANCE would leave them null.
    */
   public static final AppSettings config = INSTANCE;
   public static final AppSettings settings = INSTANCE;
   public static final AppSettings store = INSTANCE;

   /**
    * Forwarding adds no caching or defaults: a null or an exception from the delegate reaches the
    * caller unchanged.
    */
   public final String getAccountName() {
      return delegate.getAccountName();
   }

   public final String getBrand() {
      return delegate.getBrand();
   }

   public final int getCount() {
      return delegate.getCount();
   }

   public final CampaignMonitorConfig getTheme() {
      return delegate.getTheme();
   }

   public final MeasureUnit getUnit() {
      return delegate.getUnit();
   }

   public final String getVersionName() {
      return delegate.getVersionName();
   }

   public final List getItems() {
      return delegate.getItems();
   }

   public final String getRegion() {
      return delegate.getRegion();
   }

   public final long getTimestamp() {
      return delegate.getTimestamp();
   }

   public boolean isVisible() {
      return delegate.isVisible();
   }

   public final boolean isLocked() {
      return delegate.isLocked();
   }

   public boolean isExpired() {
      return delegate.isExpired();
   }

   /**
    * The only mutator; it writes through to the delegate, so the new count is seen through every
    * alias.
    */
   public void setRetryCount(int retryCount) {
      delegate.setRetryCount(retryCount);
   }

   public final boolean isLoaded() {
      return delegate.isLoaded();
   }

   public boolean isCached() {
      return delegate.isCached();
   }

   public boolean isAutoRefresh() {
      return delegate.isAutoRefresh();
   }

   public final boolean isTracking() {
      return delegate.isTracking();
   }

   public String getSessionId() {
      return delegate.getSessionId();
   }

   public String getCountry() {
      return delegate.getCountry();
   }

   public final String getPath() {
      return delegate.getPath();
   }

   public boolean isEnabled() {
      return delegate.isEnabled();
   }

   public Map getHeaders() {
      return delegate.getHeaders();
   }

   public boolean isDarkMode() {
      return delegate.isDarkMode();
   }

   public String getLocale() {
      return delegate.getLocale();
   }

   public boolean isNotificationsEnabled() {
      return delegate.isNotificationsEnabled();
   }

   public String getUserAgent() {
      return delegate.getUserAgent();
   }

   public boolean isOffline() {
      return delegate.isOffline();
   }

   public String getEndpoint() {
      return delegate.getEndpoint();
   }

   public String getToken() {
      return delegate.getToken();
   }

   public boolean isReady() {
      return delegate.isReady();
   }

   public boolean isCompact() {
      return delegate.isCompact();
   }

   public Map<String, String> getOptions() {
      return delegate.getOptions();
   }

   public String getLabel() {
      return delegate.getLabel();
   }

   public Map getExtras() {
      return delegate.getExtras();
   }

   public SqlStatement getSource() {
      return delegate.getSource();
   }

   public final String getLanguage() {
      return delegate.getLanguage();
   }

   public boolean isSynced() {
      return delegate.isSynced();
   }

   public boolean isDebug() {
      return delegate.isDebug();
   }

   public String getPlatform() {
      return delegate.getPlatform();
   }

   public String getModel() {
      return delegate.getModel();
   }

   public final String getDeviceId() {
      return delegate.getDeviceId();
   }

   /**
    * Returns the proxy, not delegate.getConfig(), so chained calls such as
    * config.getConfig().getToken() keep going through the forwarding methods.
    */
   public AppSettings getConfig() {
      return this;
   }

   /**
    * Like getConfig, this returns the proxy, so settings.getSettings() == settings holds.
    */
   public AppSettings getSettings() {
      return this;
   }

   public boolean isBranchEnabled() {
      return delegate.isBranchEnabled();
   }

   public boolean isBillingEnabled() {
      return delegate.isBillingEnabled();
   }

   /**
    * The proxy makes no copy; callers get whatever collection the delegate returns.
    */
   public List<String> notificationTopics() {
      return delegate.notificationTopics();
   }

   public Map<String, String> productGroups() {
      return delegate.productGroups();
   }

   public Map<String, String> getWarnings() {
      return delegate.getWarnings();
   }

   public String termsUrl() {
      return delegate.termsUrl();
   }

   public String privacyUrl() {
      return delegate.privacyUrl();
   }

   public String impressumUrl() {
      return delegate.impressumUrl();
   }

   public String faqUrl() {
      return delegate.faqUrl();
   }

   public String deleteUrl() {
      return delegate.deleteUrl();
   }

   public String feedbackContact() {
      return delegate.feedbackContact();
   }
}
