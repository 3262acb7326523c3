/*
 * Runs the SDK end to end under Robolectric. Each test builds and resumes an activity, calls
 * Plankton.initialize with a runtime-info JSON, and then checks the messages ShadowLog captured
 * under each library's tag, the intents started, or the objects built. Plankton, ActivityHolder
 * and LogWriter are objects, so a second start within a test reuses their state while replacing
 * the component. The stored launch count also carries over between starts inside a test, which the
 * first-launch checks rely on.
 */
package io.zentetia.plankton

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.zentetia.plankton.analytics.AnalyticsProvider
import io.zentetia.plankton.analytics.providers.AppMetricaAnalyticsProvider
import io.zentetia.plankton.billing.data.PurchaseInfo
import io.zentetia.plankton.internal.helper.LogWriter
import io.zentetia.plankton.internal.unity.UnityBridge
import lifecycle.ActivityHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlanktonTest {
    /**
     * Ad ids: banner and interstitial are set, rewarded is empty, and the other two are absent.
     * Keys are given for three trackers and none for Firebase.
     */
    private val runtimeInfo = """{"adConfig": {"bannerId": "banner-1", "interstitialId": "inter-1",
        "rewardedId": ""}, "trackerConfigs": {"AppMetrica": {"key": "metrica-key"},
        "Tenjin": {"key": "tenjin-key"}, "AppsFlyer": {"key": "flyer-key"}}}"""

    private lateinit var controller: ActivityController<Activity>

    /**
     * setup() takes the activity through create, start and resume before initialize sees it.
     */
    private fun start(info: String = runtimeInfo): Activity {
        controller = Robolectric.buildActivity(Activity::class.java).setup()
        Plankton.initialize(controller.get(), info)
        return controller.get()
    }

    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun initializeCountsLaunchesAndHoldsTheActivity() {
        val activity = start()
        assertSame(activity, ActivityHolder.getCurrentActivity())
        // A second initialize reads the stored count and adds one, giving 2.
        start()
        val preferences = activity.getSharedPreferences("plankton", Context.MODE_PRIVATE)
        assertEquals(2, preferences.getInt("launch_count", 0))
    }

    @Test
    fun trackersJoinOnlyWithTheirSdkAndAConfigUnderTheExactName() {
        // Only AppMetrica's config is under its exact name. The lowercase tenjin entry is expected
        // to be ignored, so just one activation is logged.
        start("""{"trackerConfigs": {"AppMetrica": {"key": "metrica-key"}, "tenjin": {"key": "t"}}}""")
        assertEquals(listOf("activate(metrica-key)"), logs("AppMetrica"))

        // Delegates everything to a real AppMetrica provider but lists a class that can't be
        // loaded, so adding it must not activate AppMetrica again.
        val withoutSdk = object : AnalyticsProvider by AppMetricaAnalyticsProvider(controller.get()) {
            override fun getProviderName() = "AppMetrica"
            override fun getDependencies() = listOf("io.appmetrica.analytics.Missing")
        }
        Plankton.component.planktonAnalytics().addTracker(withoutSdk)
        assertEquals(1, logs("AppMetrica").size)

        // The names here are lowercase, yet Firebase still logs, with {} as an empty Bundle.
        // Tenjin has no config under its name and AppsFlyer has none at all, so neither logs.
        Plankton.logEvent("firebase,tenjin,appsflyer", "level_start", "{}")
        assertEquals(listOf("logEvent(level_start, Bundle[{}])"), logs("FirebaseAnalytics").filter { "level_start" in it })
        assertEquals(emptyList<String>(), logs("TenjinSDK") + logs("AppsFlyerLib"))
    }

    @Test
    fun logEventSendsMergedParamsToEachNamedTracker() {
        start()
        // Defaults are merged into later events; below, the event's own level=3 overrides the
        // default level=1.
        Plankton.updateDefaultParams("""{"mode": "hard", "level": 1}""")
        // unknown matches no tracker, and AppMetrica is not named, so it must log no reportEvent.
        Plankton.logEvent("firebase,appsflyer,unknown", "win", """{"level": 3, "score": 2.5, "version": "1.2"}""")
        val firebase = logs("FirebaseAnalytics").single { it.startsWith("logEvent(win") }
        for (param in listOf("mode=hard", "level=3", "score=2.5", "version=1.2")) {
            // Requiring a comma or closing brace after the value keeps level=3 from matching
            // something like level=30.
            assertTrue(firebase, "$param," in firebase || "$param}" in firebase)
        }
        assertEquals(1, logs("AppsFlyerLib").count { it.startsWith("logEvent(win") && "mode=hard" in it })
        assertEquals(emptyList<String>(), logs("AppMetrica").filter { it.startsWith("reportEvent") })

        // without a version the defaults stay out; whole numbers still become Int
        Plankton.logEvent("firebase", "lose", """{"level": 4.0}""")
        // 4.0 arrives from the JSON as a Double and is expected as level=4.
        assertEquals("logEvent(lose, Bundle[{level=4}])", logs("FirebaseAnalytics").last())
    }

    @Test
    fun firstSessionIsTrackedOnTheFirstLaunchOnly() {
        start()
        // The second launch has count 2, so the first-session event and the first-open timestamp
        // must each appear only once.
        start()
        val firebase = logs("FirebaseAnalytics")
        assertEquals(1, firebase.count { it == "logEvent(plankton_first_session_0, null)" })
        assertEquals(1, firebase.count { it.startsWith("setUserProperty(plankton_first_open_ts, ") })
    }

    @Test
    fun purchasesAndUserPropertiesReachTheTrackers() {
        start()
        val analytics = Plankton.component.planktonAnalytics()
        // Expected to reach Firebase as a purchase event that carries all three fields.
        analytics.paymentSucceed(PurchaseInfo("gems", 0.99, "USD"))
        analytics.setUserProperty("tier", "gold")
        val firebase = logs("FirebaseAnalytics")
        val purchase = firebase.single { it.startsWith("logEvent(purchase") }
        assertTrue(purchase, listOf("product_id=gems", "price=0.99", "currency=USD").all { it in purchase })
        // Read as the last Firebase message, so nothing else may log after setUserProperty.
        assertEquals("setUserProperty(tier, gold)", firebase.last())
    }

    @Test
    fun revMoreSetsItsUserPropertiesOnceAnActivityIsHeld() {
        fun revMoreProperties() = logs("FirebaseAnalytics")
            .filter { it.startsWith("setUserProperty(plankton_") && "first_open" !in it }
        start()
        val properties = revMoreProperties()
        // Five properties: screen width and height, time of day, connection type and the ad-id
        // limit.
        assertEquals(5, properties.size)
        assertTrue(properties.contains("setUserProperty(plankton_ad_id_limited, true)"))
        for (key in listOf("screen_width", "screen_height", "time_of_day", "connection_type")) {
            assertTrue(properties.toString(), properties.any { it.startsWith("setUserProperty(plankton_$key, ") })
        }

        // With the activity destroyed, a fresh RevMore initialize must queue rather than log,
        // which leaves the count at 5.
        controller.pause().stop().destroy()
        Plankton.component.revMoreManager().initialize()
        assertEquals(5, revMoreProperties().size)
        // The new activity's create callback drains the queue and adds a second set of five.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(10, revMoreProperties().size)
    }

    @Test
    fun unityMessagesReachThePlanktonObjectOnlyWhileUnityRuns() {
        start()
        // An activity is held, so both messages go to the Plankton game object; the failure
        // message carries an empty payload.
        UnityBridge.AdClosedNotifier.notifyAdClosed(isDisplayed = true, isRewardEarned = false)
        UnityBridge.RemoteConfigNotifier.notifyRemoteConfigFetchFailed()
        assertEquals(
            listOf(
                """UnitySendMessage(Plankton, OnAdClosed, {"displayed":"true","reward_earned":"false"})""",
                "UnitySendMessage(Plankton, OnRemoteConfigFetchFailed, )",
            ),
            logs("UnityPlayer"),
        )
        // Once the only activity is destroyed, Unity counts as stopped and the load result must
        // not be sent.
        controller.pause().stop().destroy()
        UnityBridge.ResultNotifier.notifyLoadResult("saved-data")
        assertEquals(2, logs("UnityPlayer").size)
    }

    @Test
    fun sharingOpensAChooserFromTheCurrentActivity() {
        val activity = start()
        // The started intent is a chooser, and the text intent sits in its EXTRA_INTENT.
        Plankton.shareText("hello")
        val text = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("hello", text.getStringExtra(Intent.EXTRA_TEXT))

        Plankton.shareLog()
        val log = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The log file is shared through the file provider's content URI, with read permission
        // granted.
        assertEquals(
            "content://io.zentetia.plankton.fileprovider/files/plankton_log.txt",
            log.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString(),
        )
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, log.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // An empty log path must make shareLog start nothing.
        LogWriter.logTextFile = File("")
        Plankton.shareLog()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun adUnitsAreBuiltFromTheConfigForNonEmptyIds() {
        start()
        val adManager = Plankton.component.adManager()
        val admob = adManager.admobAdProvider.get()
        val applovin = adManager.applovinAdProvider.get()
        // The empty rewardedId ends up null, just like the absent ids.
        assertEquals(listOf("banner-1", "inter-1", null, null, null), with(admob) {
            listOf(banner?.adUnitId, interstitial?.adUnitId, rewarded?.adUnitId,
                rewardedInterstitial?.adUnitId, appOpen?.adUnitId)
        })
        assertEquals(listOf("banner-1", "inter-1", null), with(applovin) {
            listOf(banner?.adUnitId, interstitial?.adUnitId, rewarded?.adUnitId)
        })
        val cycleManager = Plankton.component.cycleManager()
        // cycleListener must be the cached AdManager, and both networks' listeners must hold the
        // CycleManager's AdsContext.
        assertSame(adManager, cycleManager.cycleListener)
        assertSame(cycleManager.adsContext, admob.banner!!.revenueListener.adsContext)
        assertSame(cycleManager.adsContext, applovin.banner!!.revenueListener.adsContext)
    }
}
