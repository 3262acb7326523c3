package io.zentetia.plankton.internal.manager

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.zentetia.plankton.internal.data.GameInfo
import io.zentetia.plankton.internal.data.RuntimeInfo
import io.zentetia.plankton.internal.data.SessionInfo
import io.zentetia.plankton.internal.helper.JsonHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the runtime info that the host hands over and the launch count, which is kept across
 * launches in SharedPreferences.
 */
@Singleton
class RuntimeInfoManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Reading this before initialize throws UninitializedPropertyAccessException.
     */
    lateinit var runtimeInfo: RuntimeInfo
        private set
    /**
     * Zero until initialize runs, so sessionInfo reports 0 before then.
     */
    private var launchCount = 0

    /** Reads the runtime info JSON and counts this launch. */
    fun initialize(runtimeInfoJson: String) {
        runtimeInfo = JsonHelper.fromJson(runtimeInfoJson, RuntimeInfo::class.java)
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // Adds one to the stored count: the first launch reads 0 and stores 1. Calling initialize
        // twice counts two launches.
        launchCount = preferences.getInt(LAUNCH_COUNT_KEY, 0) + 1
        // apply writes asynchronously, but launchCount in memory is current at once.
        preferences.edit().putInt(LAUNCH_COUNT_KEY, launchCount).apply()
    }

    fun sessionInfo() = SessionInfo(launchCount)

    /**
     * Reads the Int versionCode, which is deprecated in favor of longVersionCode.
     */
    @Suppress("DEPRECATION")
    fun gameInfo() =
        GameInfo(context.packageManager.getPackageInfo(context.packageName, 0).versionCode)

    companion object {
        private const val PREFERENCES_NAME = "plankton"
        private const val LAUNCH_COUNT_KEY = "launch_count"
    }
}
