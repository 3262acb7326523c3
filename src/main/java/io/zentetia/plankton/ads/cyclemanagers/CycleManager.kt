/*
 * Ties the shared ads context to a cycle listener that field injection fills in after
 * construction.
 */
package io.zentetia.plankton.ads.cyclemanagers

import io.zentetia.plankton.ads.AdsContext
import io.zentetia.plankton.ads.AdsCycleListener
import javax.inject.Inject

class CycleManager @Inject constructor(val adsContext: AdsContext) {
    @Inject
    lateinit var cycleListener: AdsCycleListener
}
