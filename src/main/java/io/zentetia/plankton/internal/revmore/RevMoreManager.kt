/*
 * Records device and context traits as analytics user properties: screen size, time of day,
 * connection type and whether the ad id is limited. The values come from RevMoreFeatureProvider,
 * and each is written under a fixed key from the companion object. The work runs through
 * ActivityHolder.withActivity, because the screen and connection values need an Activity.
 */
package io.zentetia.plankton.internal.revmore

import android.app.Activity
import lifecycle.ActivityHolder
import io.zentetia.plankton.analytics.PlanktonAnalytics
import io.zentetia.plankton.internal.helper.Logger
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The manager for RevMore functionality.
 * @param featureProvider The feature provider for RevMore.
 * @param planktonAnalytics The analytics manager for Plankton.
 */
@Singleton
internal class RevMoreManager @Inject constructor(
    private val featureProvider: RevMoreFeatureProvider,
    private val planktonAnalytics: PlanktonAnalytics
) {
    companion object {
        const val TAG = "RevMoreManager"

        // keys
        const val SCREEN_WIDTH_KEY = "plankton_screen_width"
        const val SCREEN_HEIGHT_KEY = "plankton_screen_height"
        const val TIME_OF_DAY_KEY = "plankton_time_of_day"
        const val CONNECTION_TYPE_KEY = "plankton_connection_type"
        const val AD_ID_LIMITED_KEY = "plankton_ad_id_limited"
    }

    /** Initializes the RevMore manager. */
    fun initialize() {
        Logger.log(TAG, "Initialize method called")
        // All five properties are set inside this block, so none is written unless withActivity
        // calls it with an activity.
        ActivityHolder.withActivity { activity: Activity ->
            Logger.log(TAG, "Initializing... (Activity: $activity)")
            // Width and height are converted with toString, while the other three values go to
            // setUserProperty as the provider returns them.
            planktonAnalytics.setUserProperty(
                SCREEN_WIDTH_KEY,
                featureProvider.screenWidth(activity).toString()
            )
            planktonAnalytics.setUserProperty(
                SCREEN_HEIGHT_KEY,
                featureProvider.screenHeight(activity).toString()
            )
            planktonAnalytics.setUserProperty(
                TIME_OF_DAY_KEY,
                featureProvider.timeOfDay()
            )
            planktonAnalytics.setUserProperty(
                CONNECTION_TYPE_KEY,
                featureProvider.connectionType(activity)
            )
            planktonAnalytics.setUserProperty(
                AD_ID_LIMITED_KEY,
                featureProvider.isAdIdLimited()
            )
        }
    }
}
