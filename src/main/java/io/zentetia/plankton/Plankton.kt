package io.zentetia.plankton

import android.app.Activity
import io.zentetia.plankton.internal.helper.LogWriter
import io.zentetia.plankton.internal.manager.RuntimeInfoManager
import io.zentetia.plankton.internal.module.PlanktonComponent
import lifecycle.ActivityHolder

/**
 * The SDK's entry point: Unity calls these methods, starting with initialize.
 */
object Plankton {
    /**
     * Set only by initialize; any other method called before it throws
     * UninitializedPropertyAccessException. Calling initialize again swaps in a new graph with new
     * singletons.
     */
    internal lateinit var component: PlanktonComponent
        private set

    /**
     * Sets the SDK going for the given activity, which becomes the current one.
     * @param runtimeInfo The game's runtime info JSON: its ad config and tracker configs.
     */
    @JvmStatic
    fun initialize(activity: Activity, runtimeInfo: String) {
        val application = activity.application
        // Comes first so that log lines from the later steps reach the file. LogWriter writes
        // nothing until its path is set.
        LogWriter.initialize(application)
        ActivityHolder.initialize(activity)
        val runtimeInfoManager = RuntimeInfoManager(application)
        // Parses the runtime info before the component is built, so the component gets a manager
        // that already holds it.
        runtimeInfoManager.initialize(runtimeInfo)
        component = PlanktonComponent(application, runtimeInfoManager)
        component.planktonAnalytics().onInitializeDone()
        component.revMoreManager().initialize()
    }

    @JvmStatic
    fun logEvent(provider: String, eventName: String, params: String) =
        component.planktonAnalytics().logEvent(provider, eventName, params)

    @JvmStatic
    fun updateDefaultParams(params: String) = component.planktonAnalytics().updateDefaultParams(params)

    @JvmStatic
    fun shareText(text: String) = component.shareManager().shareText(text)

    @JvmStatic
    fun shareFile(path: String, text: String, mimeType: String) =
        component.shareManager().shareFile(path, text, mimeType)

    @JvmStatic
    fun shareLog() = component.shareManager().shareLog()
}
