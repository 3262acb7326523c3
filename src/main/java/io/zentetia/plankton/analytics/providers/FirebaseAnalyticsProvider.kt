/*
 * Forwards events, purchases and user properties to one FirebaseAnalytics instance. Each params
 * map is turned into a Bundle through AnalyticsHelper, which also receives that instance for
 * first-session tracking.
 */
package io.zentetia.plankton.analytics.providers

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.analytics.AnalyticsHelper
import io.zentetia.plankton.analytics.AnalyticsProvider
import io.zentetia.plankton.billing.data.PurchaseInfo
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.data.TrackerConfig
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Firebase sets itself up from the game's own config, so it needs no tracker config and is ready
 * once created; the first session is tracked then.
 */
@Singleton
internal class FirebaseAnalyticsProvider @Inject constructor(
    @ApplicationContext context: Context,
    private val analyticsHelper: AnalyticsHelper,
) : AnalyticsProvider {
    /**
     * Property initializers run in declaration order, so this is set before the init block below
     * hands it to the helper.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    init {
        // This runs once per provider instance. The component wraps the provider in a DoubleCheck
        // lazy, so it runs on that lazy's first get, not when the component is built.
        analyticsHelper.trackFirstSession(firebaseAnalytics)
    }

    /**
     * Done is signalled at once and synchronously.
     */
    override fun initialize(config: TrackerConfig?, doneCallback: DoneCallback) {
        doneCallback.onDone()
    }

    override fun isInitialized() = true

    override fun getProviderName() = "Firebase"

    override fun logEvent(eventName: String, eventParams: Map<String, Serializable>) {
        firebaseAnalytics.logEvent(eventName, analyticsHelper.toBundle(eventParams))
    }

    override fun getDependencies() = listOf("com.google.firebase.analytics.FirebaseAnalytics")

    /**
     * Example: PurchaseInfo("gems", 0.99, "USD") becomes a purchase event with product_id=gems,
     * price=0.99 and currency=USD, as the test checks.
     */
    override fun trackPurchase(purchaseInfo: PurchaseInfo) {
        val params = mapOf<String, Serializable>(
            "product_id" to purchaseInfo.productId,
            "price" to purchaseInfo.price,
            "currency" to purchaseInfo.currency,
        )
        firebaseAnalytics.logEvent(PURCHASE_EVENT, analyticsHelper.toBundle(params))
    }

    /**
     * Key and value pass straight through; the tests show RevMore's properties and the first-open
     * timestamp arriving here too.
     */
    override fun setUserProperty(key: String, value: String) {
        firebaseAnalytics.setUserProperty(key, value)
    }

    companion object {
        private const val PURCHASE_EVENT = "purchase"
    }
}
