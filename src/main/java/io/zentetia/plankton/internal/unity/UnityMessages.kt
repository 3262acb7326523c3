package io.zentetia.plankton.internal.unity

/**
 * Messages that can be sent to the Unity side of the SDK.
 * These messages are used to communicate with the Unity
 * engine from the Android side.
 */
internal object UnityMessages {
    /**
     * Must match the name of the GameObject in the Unity scene; UnitySendMessage finds its target
     * by this name.
     */
    const val UNITY_OBJECT_NAME = "Plankton"
    const val BANNER = "Banner"
    const val INTERSTITIAL = "Interstitial"
    const val REWARDED = "Rewarded"
    /**
     * The spelling differs from the constant's name, and the Unity side must use this exact
     * string.
     */
    const val REWARDED_INTERSTITIAL = "Rewarditial"
    const val APP_OPEN = "AppOpen"
    const val ON_AD_CLOSED = "OnAdClosed"
    const val ON_REMOTE_CONFIG_FETCHED = "OnRemoteConfigFetched"
    const val ON_REMOTE_CONFIG_FETCH_FAILED = "OnRemoteConfigFetchFailed"
    const val ON_SIGN_IN_RESULT = "OnSignInResult"
    const val ON_LOAD_RESULT = "OnLoadResult"
    const val ON_SAVE_RESULT = "OnSaveResult"
    const val ON_RATE_APP_RESULT = "OnRateAppResult"
    const val ON_PURCHASE_RESULT = "OnPurchaseResult"
    const val ON_SKU_DETAILS_RESULT = "OnSkuDetailsResult"
    const val ON_PURCHASES_RESULT = "OnPurchasesResult"
    const val ON_LOG_RECEIVED = "OnLogReceived"
    /**
     * Booleans travel to Unity as these strings rather than JSON booleans.
     */
    const val TRUE_VALUE = "true"
    const val FALSE_VALUE = "false"
}
