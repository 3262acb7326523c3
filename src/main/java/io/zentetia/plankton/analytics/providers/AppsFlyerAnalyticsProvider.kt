/*
 * Starts AppsFlyer with its tracker-config key and forwards events, params included. Both calls
 * reach the library through AppsFlyerLib.getInstance.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.analytics.AnalyticsProvider
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.data.TrackerConfig
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AppsFlyerAnalyticsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsProvider {
    private var initialized = false

    override fun initialize(config: TrackerConfig?, doneCallback: DoneCallback) {
        // The key falls back to empty when the config or key is missing. No conversion listener is
        // passed, and start follows init in the same chain.
        AppsFlyerLib.getInstance().init(config?.key.orEmpty(), null, context).start(context)
        // This is set only after init and start return, so a throw there leaves the tracker
        // reported as not initialized.
        initialized = true
        doneCallback.onDone()
    }

    override fun isInitialized() = initialized

    override fun getProviderName() = "AppsFlyer"

    override fun logEvent(eventName: String, eventParams: Map<String, Serializable>) {
        // The params map goes through as it is, without the Bundle conversion that Firebase needs.
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventParams)
    }

    override fun getDependencies() = listOf("com.appsflyer.AppsFlyerLib")
}
