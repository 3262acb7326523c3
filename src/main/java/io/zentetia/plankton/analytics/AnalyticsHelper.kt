/*
 * Decides whether an analytics provider can be used and records first-session data to Firebase. A
 * provider counts as ready only when every class name it lists as a dependency is found by
 * Utils.isPresent and the current runtime info holds a tracker config under its provider name.
 * Config lookups read runtimeInfoManager on every call, so nothing is cached here.
 */
package io.zentetia.plankton.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import io.zentetia.plankton.internal.data.TrackerConfig
import io.zentetia.plankton.internal.helper.Logger
import io.zentetia.plankton.internal.manager.RuntimeInfoManager
import utils.Utils
import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AnalyticsHelper
@Inject
constructor(
  private val runtimeInfoManager: RuntimeInfoManager,
) {
  // Because && short-circuits, the config is not checked, and its warning not logged, once a
  // dependency is missing.
  fun isProviderReady(provider: AnalyticsProvider): Boolean {
    return this.hasDependencies(provider) &&
      this.hasTrackerConfig(provider.getProviderName())
  }

  private fun hasDependencies(provider: AnalyticsProvider): Boolean {
    // Stops at the first missing class, so only that one is logged; an empty dependency list
    // passes.
    for (className in provider.getDependencies()) {
      if (!Utils.isPresent(className)) {
        Logger.warn(
          TAG,
          "Tracker dependency not found. Provider: ${provider.getProviderName()}, " +
            "class: $className",
        )
        return false
      }
    }
    return true
  }

  private fun hasTrackerConfig(providerName: String): Boolean {
    val config = getTrackerConfig(providerName)
    if (config == null) {
      Logger.warn(TAG, "Tracker config not found. Provider: $providerName")
      return false
    }
    return true
  }

  // The lookup uses the exact name as given, with no lowercasing, and returns null when no entry
  // exists.
  fun getTrackerConfig(trackerName: String): TrackerConfig? {
    return this.runtimeInfoManager.runtimeInfo.trackerConfigs[trackerName]
  }

  fun trackFirstSession(firebaseAnalytics: FirebaseAnalytics) {
    val sessionInfo = this.runtimeInfoManager.sessionInfo()
    // Fires only when launchCount is exactly 1; a count of 0 or 2 logs nothing.
    if (sessionInfo.launchCount == 1) {
      val versionCode = runtimeInfoManager.gameInfo().gameVersionCode
      logFirstSessionEvent(firebaseAnalytics, versionCode)
      setFirstOpenTimestamp(firebaseAnalytics)
    }
  }

  // Every value goes in through putSerializable, whatever its runtime type.
  fun toBundle(params: Map<String, Serializable>): Bundle {
    val bundle = Bundle()
    for ((key, value) in params) {
      bundle.putSerializable(key, value)
    }
    return bundle
  }

  private fun logFirstSessionEvent(
    firebaseAnalytics: FirebaseAnalytics,
    versionCode: Int,
  ) {
    // For example, versionCode 42 gives the event name "plankton_first_session_42".
    val eventName = FIRST_SESSION_KEY + "_" + versionCode
    Logger.debug(TAG, "logFirstSessionEvent() called: $eventName")
    firebaseAnalytics.logEvent(eventName, null)
  }

  private fun setFirstOpenTimestamp(firebaseAnalytics: FirebaseAnalytics) {
    // Epoch milliseconds at call time, sent as a decimal string because setUserProperty takes a
    // String value.
    val ts = Calendar.getInstance().timeInMillis
    firebaseAnalytics.setUserProperty(FIRST_OPEN_TS_KEY, ts.toString())
    Logger.debug(TAG, "Current Timestamp: $ts")
  }

  companion object {
    private const val TAG = "AnalyticsHelper"
    private const val FIRST_SESSION_KEY = "plankton_first_session"
    private const val FIRST_OPEN_TS_KEY = "plankton_first_open_ts"
  }
}
