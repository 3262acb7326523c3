package io.zentetia.plankton.ads

import dagger.Lazy
import io.zentetia.plankton.ads.providers.admob.AdmobAdProvider
import io.zentetia.plankton.ads.providers.applovin.ApplovinAdProvider
import javax.inject.Inject
import javax.inject.Singleton

/** Holds both ad networks; each network's units are built on first use. */
@Singleton
class AdManager @Inject constructor(
    val admobAdProvider: Lazy<AdmobAdProvider>,
    val applovinAdProvider: Lazy<ApplovinAdProvider>,
) : AdsCycleListener
