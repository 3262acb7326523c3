/*
 * Starts a Tenjin session with the tracker-config key and reports events by name. The held SDK
 * instance doubles as the initialized flag, so isInitialized turns true once getInstance returns.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import com.tenjin.android.TenjinSDK
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.analytics.AnalyticsProvider
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.data.TrackerConfig
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/** Tenjin takes events by name alone, so their params are not sent. */
@Singleton
internal class TenjinAnalyticsProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) : AnalyticsProvider {
    /**
     * Null until initialize; every other member reads it through this field.
     */
    private var tenjin: TenjinSDK? = null

    override fun initialize(config: TrackerConfig?, doneCallback: DoneCallback) {
        tenjin = TenjinSDK.getInstance(context, config?.key.orEmpty()).also { it.connect() }
        doneCallback.onDone()
    }

    override fun isInitialized() = tenjin != null

    override fun getProviderName() = "Tenjin"

    override fun logEvent(eventName: String, eventParams: Map<String, Serializable>) {
        // Before initialize the safe call makes this a no-op, so events sent that early are
        // dropped.
        tenjin?.eventWithName(eventName)
    }

    override fun getDependencies() = listOf("com.tenjin.android.TenjinSDK")
}
