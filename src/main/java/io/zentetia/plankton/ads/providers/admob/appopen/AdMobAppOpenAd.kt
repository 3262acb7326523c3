package io.zentetia.plankton.ads.providers.admob.appopen

import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener

/** An AdMob app-open unit; the revenue it earns goes to the listener. */
class AdMobAppOpenAd(val adUnitId: String, val revenueListener: AdMobRevenueListener)
