package io.zentetia.plankton.ads.providers.admob.rewarded

import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener

/** An AdMob rewarded unit; the revenue it earns goes to the listener. */
class AdMobRewardedAd(val adUnitId: String, val revenueListener: AdMobRevenueListener)
