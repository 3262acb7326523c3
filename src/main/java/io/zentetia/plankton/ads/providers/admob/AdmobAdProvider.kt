package io.zentetia.plankton.ads.providers.admob

import io.zentetia.plankton.ads.providers.admob.appopen.AdMobAppOpenAd
import io.zentetia.plankton.ads.providers.admob.banner.AdMobBannerAd
import io.zentetia.plankton.ads.providers.admob.interstitial.AdMobInterstitialAd
import io.zentetia.plankton.ads.providers.admob.rewarded.AdMobRewardedAd
import io.zentetia.plankton.ads.providers.admob.rewarditial.AdMobRewardedInterstitialAd
import javax.inject.Inject
import javax.inject.Singleton

/** The AdMob units that the ad config enables; a unit without an id is null. */
@Singleton
class AdmobAdProvider @Inject constructor(
    val banner: AdMobBannerAd?,
    val interstitial: AdMobInterstitialAd?,
    val rewarded: AdMobRewardedAd?,
    val rewardedInterstitial: AdMobRewardedInterstitialAd?,
    val appOpen: AdMobAppOpenAd?,
)
