package io.zentetia.plankton.internal.data

/** The ad unit ids; a null or empty id means no unit of that kind. */
data class AdConfig(
    val bannerId: String? = null,
    val interstitialId: String? = null,
    val rewardedId: String? = null,
    val rewardedInterstitialId: String? = null,
    val appOpenId: String? = null,
)
