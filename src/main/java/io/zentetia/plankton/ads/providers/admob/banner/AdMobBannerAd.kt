package io.zentetia.plankton.ads.providers.admob.banner

import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener

/** An AdMob banner unit; the revenue it earns goes to the listener. */
class AdMobBannerAd(val adUnitId: String, val revenueListener: AdMobRevenueListener)
