package io.zentetia.plankton.ads.providers.admob.rewarditial

import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener

/** An AdMob rewarded-interstitial unit; the revenue it earns goes to the listener. */
class AdMobRewardedInterstitialAd(val adUnitId: String, val revenueListener: AdMobRevenueListener)
