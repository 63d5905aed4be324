/*
 * Runs synchronously with no initializer dependencies: it routes Timber logging through a tree
 * backed by FirebaseAnalytics, creates the Branch instance when the config enables it, and passes
 * a resource id to SettingsProxy. DynamicInitializer lists this class as a dependency, so all of
 * this finishes first.
 */
package com.fenrorio.itheory.startup

import app.shortcuts.FirebaseLogTree
import com.fenrorio.itheory.XmlIds
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Context
import androidx.startup.Initializer
import app.config.SettingsProxy
import io.branch.referral.Branch
import timber.log.Timber

// Static initialization (synchronous).
class StaticInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val crashlytics = FirebaseAnalytics.getInstance(context)
        Timber.plant(FirebaseLogTree(crashlytics))

        initBranch(context = context)

        SettingsProxy.INSTANCE.setRetryCount(XmlIds.locales_config)

    }


    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()


    companion object{
        private fun initBranch(context: Context) {
            // When Branch is disabled, returning early leaves the Branch instance uncreated.
            if (!SettingsProxy.config.isBranchEnabled()) return
            Branch.getAutoInstance(context)
        }
    }
}
