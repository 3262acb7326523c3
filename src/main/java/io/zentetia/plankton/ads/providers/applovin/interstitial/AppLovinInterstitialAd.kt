package io.zentetia.plankton.ads.providers.applovin.interstitial

import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener

/** An AppLovin interstitial unit; the revenue it earns goes to the listener. */
class AppLovinInterstitialAd(val adUnitId: String, val revenueListener: AppLovinRevenueListener)
