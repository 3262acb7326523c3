package io.zentetia.plankton.ads.providers.applovin.banner

import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener

/** An AppLovin banner unit; the revenue it earns goes to the listener. */
class AppLovinBannerAd(val adUnitId: String, val revenueListener: AppLovinRevenueListener)
