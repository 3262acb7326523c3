/*
 * Screen size and network type are read through the activity passed in. The time bucket comes from
 * the device clock in its default time zone, and the ad-tracking limit from the application
 * context.
 */
package io.zentetia.plankton.internal.revmore

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import javax.inject.Inject

/** Reads the device features that RevMore sets as user properties. */
internal class RevMoreFeatureProvider @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Raw pixels, not density-independent units; the same holds for the height below.
     */
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun screenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels

    /**
     * Buckets the hour 0–23: 5–11 is morning, 12–16 afternoon, 17–21 evening, and 22–4 falls to
     * night. For example, 16:59 gives afternoon and 04:30 gives night.
     */
    fun timeOfDay(): String =
        when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 5..11 -> "morning"
            in 12..16 -> "afternoon"
            in 17..21 -> "evening"
            else -> "night"
        }

    fun connectionType(activity: Activity): String {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetwork is null when nothing is connected, and the capabilities then come back
        // null, which maps to none.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return when {
            capabilities == null -> "none"
            // The checks run in this order, so a network that reports both Wi-Fi and cellular
            // transports counts as wifi.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
    }

    /** "true" or "false", or "unknown" when the advertising-id service can't be asked. */
    fun isAdIdLimited(): String =
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled }
            .map { it.toString() }
            .getOrDefault("unknown")
}
