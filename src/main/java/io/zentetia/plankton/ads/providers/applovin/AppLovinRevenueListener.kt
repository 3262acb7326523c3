package io.zentetia.plankton.ads.providers.applovin

import io.zentetia.plankton.ads.AdsContext
import javax.inject.Inject

/** Receives the revenue that AppLovin's ad units report. */
class AppLovinRevenueListener @Inject constructor(val adsContext: AdsContext)
