package io.zentetia.plankton

import android.app.Activity
import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Does Unity's part and no more: starts the SDK for an activity, logs events and shares a text,
 * printing what reaches the stand-ins. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class UnityHostExample {
    @Test
    fun run() {
        ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Plankton.initialize(
            activity,
            """{"adConfig": {"bannerId": "banner-unit", "interstitialId": "interstitial-unit", "rewardedId": ""},
              "trackerConfigs": {"AppMetrica": {"key": "metrica-key"}, "Tenjin": {"key": "tenjin-key"},
              "AppsFlyer": {"key": "flyer-key"}}}""",
        )
        // This event is logged before any defaults are set.
        Plankton.logEvent("firebase,appsflyer", "level_start", """{"level": 1}""")
        Plankton.updateDefaultParams("""{"mode": "hard"}""")
        // This event carries a version, so the "mode" default is merged into it.
        Plankton.logEvent("firebase,appsflyer", "level_end", """{"level": 1, "version": "1.0.3", "elapsedSeconds": 42}""")
        Plankton.shareText("I reached level 2")
        // The chooser is the activity started by shareText.
        val chooser = shadowOf(activity).nextStartedActivity
        println("Chooser started: ${chooser.action}, text: " +
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT))
    }
}
