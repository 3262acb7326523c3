package io.zentetia.plankton.ads.providers.applovin.rewarded

import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener

/** An AppLovin rewarded unit; the revenue it earns goes to the listener. */
class AppLovinRewardedAd(val adUnitId: String, val revenueListener: AppLovinRevenueListener)
