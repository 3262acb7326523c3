package io.zentetia.plankton.ads.providers.admob

import io.zentetia.plankton.ads.AdsContext
import javax.inject.Inject

/** Receives the revenue that AdMob's ad units report. */
class AdMobRevenueListener @Inject constructor(val adsContext: AdsContext)
