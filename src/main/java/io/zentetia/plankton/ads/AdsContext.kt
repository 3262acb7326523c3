package io.zentetia.plankton.ads

import javax.inject.Inject
import javax.inject.Singleton

/** The one context that the ad networks' revenue listeners and the cycle manager share. */
@Singleton
class AdsContext @Inject constructor()
