/*
 * Starts AppMetrica with the key from its tracker config and forwards named events with their
 * params to it. The flag set after activation is what isInitialized reports.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.zentetia.plankton.analytics.AnalyticsProvider
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.data.TrackerConfig
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AppMetricaAnalyticsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsProvider {
    private var initialized = false

    override fun initialize(config: TrackerConfig?, doneCallback: DoneCallback) {
        // A missing config or key falls back to an empty string; activation is not skipped.
        AppMetrica.activate(context, AppMetricaConfig.newConfigBuilder(config?.key.orEmpty()).build())
        initialized = true
        // The callback runs synchronously, after the flag is set, so a caller checking
        // isInitialized from it sees true.
        doneCallback.onDone()
    }

    override fun isInitialized() = initialized

    override fun getProviderName() = "AppMetrica"

    override fun logEvent(eventName: String, eventParams: Map<String, Serializable>) {
        AppMetrica.reportEvent(eventName, eventParams)
    }

    /**
     * Class names that must be loadable; the test shows that a tracker whose listed class is
     * missing is not started.
     */
    override fun getDependencies() = listOf("io.appmetrica.analytics.AppMetrica")
}
