package io.zentetia.plankton.ads.providers.applovin

import io.zentetia.plankton.ads.providers.applovin.banner.AppLovinBannerAd
import io.zentetia.plankton.ads.providers.applovin.interstitial.AppLovinInterstitialAd
import io.zentetia.plankton.ads.providers.applovin.rewarded.AppLovinRewardedAd
import javax.inject.Inject
import javax.inject.Singleton

/** The AppLovin units that the ad config enables; a unit without an id is null. */
@Singleton
class ApplovinAdProvider @Inject constructor(
    val banner: AppLovinBannerAd?,
    val interstitial: AppLovinInterstitialAd?,
    val rewarded: AppLovinRewardedAd?,
)
