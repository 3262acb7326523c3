/*
 * Routes analytics events, purchases and user properties to registered trackers, each keyed by its
 * lowercased provider name. Firebase is registered at construction. AppMetrica, Tenjin and
 * AppsFlyer are added by onInitializeDone, and only if they are ready and their initialize calls
 * onDone. An event's JSON is parsed into a parameter map. If the same JSON has a non-null version,
 * it is also stored as general params, and the defaults are merged in under the event's own
 * params. Purchases and user properties go to every registered tracker.
 */
package io.zentetia.plankton.analytics

import io.zentetia.plankton.analytics.data.GeneralParams
import io.zentetia.plankton.analytics.providers.AppMetricaAnalyticsProvider
import io.zentetia.plankton.analytics.providers.AppsFlyerAnalyticsProvider
import io.zentetia.plankton.analytics.providers.FirebaseAnalyticsProvider
import io.zentetia.plankton.analytics.providers.TenjinAnalyticsProvider
import io.zentetia.plankton.billing.data.PurchaseInfo
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.helper.JsonHelper
import io.zentetia.plankton.internal.helper.Logger
import utils.Utils
import java.io.Serializable
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PlanktonAnalytics
@Inject
constructor(
  private val firebaseAnalytics: dagger.Lazy<FirebaseAnalyticsProvider>,
  private val analyticsHelper: AnalyticsHelper,
  private val appMetricaAnalytics: dagger.Lazy<AppMetricaAnalyticsProvider>,
  private val tenjinAnalytics: dagger.Lazy<TenjinAnalyticsProvider>,
  private val appsFlyerAnalytics: dagger.Lazy<AppsFlyerAnalyticsProvider>,
) {

  // LinkedHashMap keeps insertion order, so broadcasts reach Firebase first and then trackers in
  // the order their onDone ran. Keys are lowercased with Locale.ROOT.
  private val trackers: MutableMap<String, AnalyticsProvider> = LinkedHashMap()
  private var defaultParams: Map<String, Serializable> = emptyMap()
  private var generalParams: GeneralParams? = null
  private var generalParamsUpdateTime: Long? = null

  init {
    // Firebase is registered directly, without the readiness check and initialization
    firebaseAnalytics.get().let { trackers[it.getProviderName().lowercase(Locale.ROOT)] = it }
  }

  // The tracker is stored only inside onDone, so a provider whose initialize never calls back is
  // never added. An exception thrown from initialize is logged at debug level and swallowed.
  fun addTracker(provider: AnalyticsProvider) {
    if (!analyticsHelper.isProviderReady(provider)) {
      Logger.warn(TAG, "Failed to add tracker. Provider: ${provider.getProviderName()}")
      return
    }
    val config = analyticsHelper.getTrackerConfig(provider.getProviderName())
    try {
      provider.initialize(
        config =
          config,
        doneCallback =
          object : DoneCallback {
            override fun onDone() {
              // Because the key is lowercase, callers of logEvent must pass lowercase provider
              // names to reach this tracker.
              trackers[provider.getProviderName().lowercase(Locale.ROOT)] =
                provider
              Logger.debug(
                TAG,
                "Added tracker [${provider.getProviderName()}] with " +
                  "config $config",
              )
            }
          },
      )
    } catch (e: Exception) {
      Logger.debug(
        TAG,
        "Could not add tracker: ${provider.getProviderName()}",
        e,
      )
    }
  }

  fun updateDefaultParams(params: String) {
    // Replaces the whole map rather than merging into it.
    this.defaultParams = JsonHelper.toMap(params)
    Logger.debug(TAG, "GameDefaultParams updated: $defaultParams")
  }

  // This method needs an earlier successful updateGeneralParams, or the !! operators throw. For
  // example, a stored elapsedSeconds of 100 that was updated 5500 ms ago gives diff 5, because
  // integer division truncates, and the result is 105. A null elapsedSeconds returns null.
  fun getElapsedSeconds(): Long? {
    val diff = (System.currentTimeMillis() - this.generalParamsUpdateTime!!) / 1000
    return this.generalParams!!.elapsedSeconds?.plus(diff)
  }

  // return true if the params are updated successfully
  fun updateGeneralParams(paramsJson: String): Boolean {
    // The whole event JSON is parsed as GeneralParams. When version is null, the previously stored
    // general params are kept, not cleared.
    val params = JsonHelper.fromJson(paramsJson, GeneralParams::class.java)
    return if (params.version != null) {
      this.generalParams = params
      this.generalParamsUpdateTime = System.currentTimeMillis()
      Logger.debug(TAG, "General Default parameters updated: $generalParams")
      true
    } else {
      Logger.debug(TAG, "No General default parameters found")
      false
    }
  }

  // Works on a copy and leaves the receiver unchanged. For example, {level=3.0, score=2.5} becomes
  // {level=3, score=2.5}, with level as an Int.
  internal fun Map<String, Serializable>.toIntegerValues(): Map<String, Serializable> {
    val params = toMutableMap()
    for ((key, value) in params) {
      if (value is Double) {
        // Check if the Double value has no fractional part
        if (value % 1.0 == 0.0) {
          params[key] = value.toInt()
        }
      }
    }
    return params
  }

  fun mergeDefaultParams(params: Map<String, Serializable>, appendDefaults: Boolean): Map<String, Serializable> {
    var eventParams = params
    if (appendDefaults) {
      // The general params, with elapsedSeconds advanced, are written back into defaultParams.
      // They therefore persist there until updateDefaultParams replaces the map.
      generalParams?.let { defaultParams += it.copy(elapsedSeconds = getElapsedSeconds()).toMap() }
      // On the right side of +, the event's params win any key clash with the defaults.
      eventParams = defaultParams + params
    }
    return eventParams
  }

  fun logEvent(
    provider: String,
    eventName: String,
    params: String,
  ) {
    // The same JSON string is parsed twice, once as GeneralParams and once as a plain map.
    val appendDefaults = updateGeneralParams(params)
    logEvent(provider, eventName, JsonHelper.toMap(params), appendDefaults)
  }

  /**
   * Log an event to the specified tracker providers.
   *
   * @param provider The list of provider names to log the event to,
   * split by comma
   * @param eventName The name of the event
   * @param params A map of the event parameters
   * @param appendDefaults Whether the default parameters are added to the event
   */

  internal fun logEvent(
    provider: String,
    eventName: String,
    params: Map<String, Serializable>,
    appendDefaults: Boolean
  ) {

    // Names that match no registered key are skipped without a log. The merge runs again for each
    // name, so elapsedSeconds can differ slightly between trackers.
    for (entry in Utils.split(provider, ',')) {
      val mergedParams = mergeDefaultParams(params, appendDefaults).toIntegerValues()
      val tracker = trackers[entry]
      tracker?.logEvent(eventName, mergedParams)
    }
  }

  fun onInitializeDone() {
    // Each addTracker call succeeds or fails on its own, so one failing provider does not stop the
    // next.
    addTracker(appMetricaAnalytics.get())
    addTracker(tenjinAnalytics.get())
    addTracker(appsFlyerAnalytics.get())
  }

  fun paymentSucceed(purchaseInfo: PurchaseInfo) {
    // Trackers that do not override the interface's default trackPurchase ignore this call.
    trackers.forEach { (_, tracker) -> tracker.trackPurchase(purchaseInfo) }
  }

  fun setUserProperty(key: String, value: String) {
    trackers.forEach { (_, tracker) -> tracker.setUserProperty(key, value) }
  }

  companion object {
    private const val TAG = "PlanktonAnalytics"
  }
}
