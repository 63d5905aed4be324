/*
 * Activity base that provides Hilt component access and starts deep-link sessions. In init, a
 * MainActivityMembersInjector is registered as a context-available listener. The component manager
 * is created lazily under a lock on first request. onCreate takes the saved-state holder from the
 * manager only when the application is a generated component manager, and onDestroy clears that
 * holder. When the branch setting is enabled, onStart starts a session for the launch intent's
 * data. onNewIntent starts another one only when the new intent asks to force a new session.
 */
package com.fenrorio.itheory

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity
import app.adapter.DispatchWrapper
import app.config.SettingsProxy
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import destinations.Destination
import extensions.NavigationExtensions
import links.DeepLinkSessions
import listeners.SessionCallback
import logging.AppLog
import org.json.JSONObject
import text.Strings

abstract class Hilt_MainActivity : ComponentActivity() , GeneratedComponentManagerHolder {
    /**
     * Monitor that guards creation of the component manager.
     */
    @JvmField
    val componentLock = Any()

    /**
     * Volatile, so the unlocked first check in componentManager sees a fully published manager.
     */
    @Volatile
    @JvmField
    var activityComponentManager: ActivityComponentManager? = null

    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @JvmField
    var injected: Boolean = false

    init {
        // Registered in the constructor so the listener is in place before a context becomes
        // available.
        addOnContextAvailableListener(MainActivityMembersInjector(this))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = getApplication()
        // Other application types leave savedStateHandleHolder null.
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder()
            // A holder marked invalid is given this activity's default creation extras.
            if (savedStateHandleHolder!!.isInvalid()) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate did not obtain a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }

    final override fun componentManager(): ActivityComponentManager {
        // Double-checked locking. The outer check avoids locking once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (activityComponentManager == null) {
            synchronized(componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return activityComponentManager!!
    }

    public final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the setting is off, the new intent is not even stored.
        if (!SettingsProxy.INSTANCE.delegate.settings.isBranchEnabled()) {
            return
        }
        // Stored so that later reads of getIntent, such as the one in onStart, see this intent's
        // data.
        setIntent(intent)
        // Only an explicit true extra forces a new session, and a missing extra defaults to false.
        if (intent.hasExtra("branch_force_new_session") && intent.getBooleanExtra(
                "branch_force_new_session",
                false
            )
        ) {
            AppLog.logger.debug("branch session start: " + intent.getData())
            val builder = DeepLinkSessions.sessionBuilder(this)
            val callback = DispatchWrapper(this, 29)
            NavigationExtensions.logBranch("InitSessionBuilder setting BranchReferralInitListener withCallback with " + callback)
            builder.callback = callback
            // Only this path asks the session builder to reinitialize, and onStart does not set
            // it.
            builder.reinitialize = true
            builder.start()
        }
    }

    public final override fun onStart() {
        super.onStart()
        if (!SettingsProxy.INSTANCE.delegate.settings.isBranchEnabled()) {
            return
        }
        val builder = DeepLinkSessions.sessionBuilder(this)
        val data: Uri? = getIntent().getData()
        NavigationExtensions.logBranch("InitSessionBuilder setting withData with " + data)
        builder.data = data
        val callback = SessionCallback(this, 5)
        NavigationExtensions.logBranch("InitSessionBuilder setting BranchReferralInitListener withCallback with " + callback)
        builder.callback = callback
        builder.start()
    }

    // Hands a voucher from the link parameters to the settings screen state
    fun handleDeepLinkParams(params: JSONObject) {
        // Without a voucher key nothing happens. The check also keeps getString from throwing on a
        // missing key.
        if (params.has("voucher")) {
            val voucher = params.getString("voucher")
            val route = NavigationExtensions.buildRoute(Destination.SETTINGS, Pair("voucher", voucher))
            AppLog.logger.debug(Strings.concat("branch onNavigateToSettings: ", voucher, " - ", route))
            // Requires this instance to be a MainActivity, since the cast throws otherwise.
            val pendingVoucher = (this as MainActivity).mainViewModel().pendingVoucher
            pendingVoucher.updateState(null, voucher)
        }
    }

}
