/*
 * Tracks the activity most recently created or resumed through the application's lifecycle
 * callbacks, and runs queued actions as soon as one is set. withActivity either runs an action at
 * once or parks it in pendingActions. setCurrentActivity, called from initialize and from the
 * callbacks, drains that queue. The held activity is only weakly referenced and is dropped when
 * that same activity is destroyed.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.zentetia.plankton.internal.unity.UnityMessages
import java.lang.ref.WeakReference

/**
 * Holds the game's current activity, following the application's activity lifecycle.
 */
internal object ActivityHolder : Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so holding it never keeps a finished activity in memory; get() returns null once it is
     * cleared or collected.
     */
    private var currentActivity = WeakReference<Activity>(null)
    private val pendingActions = mutableListOf<(Activity) -> Unit>()

    /** Unity counts as running while an activity is held. */
    val isUnityRunning: Boolean
        get() = getCurrentActivity() != null

    /**
     * Registers before setting the activity, so lifecycle events from then on keep the holder
     * current.
     */
    fun initialize(activity: Activity) {
        activity.application.registerActivityLifecycleCallbacks(this)
        setCurrentActivity(activity)
    }

    fun getCurrentActivity(): Activity? = currentActivity.get()

    /** Runs the action now if an activity is held, or else once one is. */
    fun withActivity(action: (Activity) -> Unit) {
        val activity = getCurrentActivity()
        if (activity != null) action(activity) else pendingActions.add(action)
    }

    fun Boolean.toUnityBool(): String =
        if (this) UnityMessages.TRUE_VALUE else UnityMessages.FALSE_VALUE

    /**
     * The new activity is stored first, so actions that read getCurrentActivity see it. The queue
     * is copied and cleared before any action runs, so each queued action runs once and the loop
     * never walks a list that changes under it.
     */
    private fun setCurrentActivity(activity: Activity) {
        currentActivity = WeakReference(activity)
        val actions = pendingActions.toList()
        pendingActions.clear()
        actions.forEach { it(activity) }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        setCurrentActivity(activity)

    override fun onActivityResumed(activity: Activity) = setCurrentActivity(activity)

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity after a newer one has resumed leaves the
        // newer one held.
        if (getCurrentActivity() === activity) currentActivity.clear()
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
