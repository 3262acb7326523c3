package io.zentetia.plankton.ads.providers.admob.interstitial

import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener

/** An AdMob interstitial unit; the revenue it earns goes to the listener. */
class AdMobInterstitialAd(val adUnitId: String, val revenueListener: AdMobRevenueListener)
