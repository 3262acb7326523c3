package io.zentetia.plankton.internal.unity

import lifecycle.ActivityHolder
import com.unity3d.player.UnityPlayer
import io.zentetia.plankton.internal.helper.JsonHelper
import io.zentetia.plankton.internal.helper.Logger

/**
 * A bridge for sending messages to Unity.
 */
internal object UnityBridge {
    const val LOG_TAG = "UnityMessaging"

    /**
     * Sends a message to Unity.
     * @param methodName The name of the method to call in Unity.
     * @param message The message to send to Unity.
     */
    fun sendMessage(methodName: String, message: String = "") {
        // Log forwarding itself is not logged, since logging it could feed back into more log
        // messages.
        if (methodName != UnityMessages.ON_LOG_RECEIVED) {
            Logger.log(LOG_TAG, "unitySendMessage -> $methodName $message")
        }

        // When Unity is not running the message is dropped, not queued.
        if (ActivityHolder.isUnityRunning) {
            UnityPlayer.UnitySendMessage(
                UnityMessages.UNITY_OBJECT_NAME,
                methodName,
                message
            )
        }
    }

    /** Notifies Unity about closed ads. */
    object AdClosedNotifier {
        /**
         * Notifies Unity that an ad has been closed.
         * @param isDisplayed Whether the ad was displayed.
         * @param isRewardEarned Whether the reward was earned.
         */
        fun notifyAdClosed(isDisplayed: Boolean, isRewardEarned: Boolean) {
            // The ActivityHolder scope supplies the toUnityBool extension used for both fields.
            val json = with(ActivityHolder) {
                mapOf(
                    "displayed" to isDisplayed.toUnityBool(),
                    "reward_earned" to isRewardEarned.toUnityBool()
                )
            }
            // The payload looks like {"displayed":"true","reward_earned":"false"}, with string
            // values rather than booleans.
            val message = JsonHelper.toJson(json)
            sendMessage(UnityMessages.ON_AD_CLOSED, message)
        }
    }

    /** Notifies Unity about the results of various operations. */
    object ResultNotifier {
        /**
         * Notifies Unity about the result of a load operation.
         * @param loadedData The data that was loaded.
         */
        fun notifyLoadResult(loadedData: String) {
            sendMessage(UnityMessages.ON_LOAD_RESULT, loadedData)
        }

        /**
         * Notifies Unity about the result of a save operation.
         * @param result The result of the save operation.
         */
        fun notifySaveResult(result: String) {
            sendMessage(UnityMessages.ON_SAVE_RESULT, result)
        }

        /**
         * Notifies Unity about the result of a sign-in operation.
         * @param result The result of the sign-in operation.
         */
        fun notifySignInResult(result: String) {
            sendMessage(UnityMessages.ON_SIGN_IN_RESULT, result)
        }
    }

    /** Notifies Unity about the remote config events. */
    object RemoteConfigNotifier {
        /**
         * Notifies Unity that remote config was fetched.
         * @param data The data that was fetched.
         */
        fun notifyRemoteConfigFetched(data: String) {
            sendMessage(UnityMessages.ON_REMOTE_CONFIG_FETCHED, data)
        }

        /**
         * Notifies Unity that remote config fetch failed.
         */
        fun notifyRemoteConfigFetchFailed() {
            // This call sends the default empty string as the message.
            sendMessage(UnityMessages.ON_REMOTE_CONFIG_FETCH_FAILED)
        }
    }
}
