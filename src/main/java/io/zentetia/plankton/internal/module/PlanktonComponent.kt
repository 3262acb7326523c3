/*
 * Builds the SDK's objects on demand, wiring analytics, RevMore, sharing and ads from the
 * application context and the runtime info manager that has already been initialized. Nothing is
 * created when the component is constructed: each cached provider builds its object on the first
 * get and returns that same instance afterwards. The analytics trackers reach PlanktonAnalytics as
 * lazies, and AdManager takes both ad providers as Lazy, so tracker SDKs and ad units are created
 * only when first used. One AdsContext is passed to both networks' revenue listeners and to the
 * CycleManager.
 */
package io.zentetia.plankton.internal.module

import android.content.Context
import dagger.internal.DoubleCheck
import io.zentetia.plankton.ads.AdManager
import io.zentetia.plankton.ads.AdManagerFactory
import io.zentetia.plankton.ads.AdsContext
import io.zentetia.plankton.ads.AdsCycleListener
import io.zentetia.plankton.ads.cyclemanagers.CycleManager
import io.zentetia.plankton.ads.cyclemanagers.CycleManagerFactory
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListenerFactory
import io.zentetia.plankton.ads.providers.admob.AdmobAdProvider
import io.zentetia.plankton.ads.providers.admob.appopen.AdMobAppOpenAd
import io.zentetia.plankton.ads.providers.admob.banner.AdMobBannerAd
import io.zentetia.plankton.ads.providers.admob.interstitial.AdMobInterstitialAd
import io.zentetia.plankton.ads.providers.admob.rewarded.AdMobRewardedAd
import io.zentetia.plankton.ads.providers.admob.rewarditial.AdMobRewardedInterstitialAd
import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListenerFactory
import io.zentetia.plankton.ads.providers.applovin.ApplovinAdProvider
import io.zentetia.plankton.ads.providers.applovin.banner.AppLovinBannerAd
import io.zentetia.plankton.ads.providers.applovin.interstitial.AppLovinInterstitialAd
import io.zentetia.plankton.ads.providers.applovin.rewarded.AppLovinRewardedAd
import io.zentetia.plankton.analytics.AnalyticsHelper
import io.zentetia.plankton.analytics.PlanktonAnalytics
import io.zentetia.plankton.analytics.providers.AppMetricaAnalyticsProvider
import io.zentetia.plankton.analytics.providers.AppsFlyerAnalyticsProvider
import io.zentetia.plankton.analytics.providers.FirebaseAnalyticsProvider
import io.zentetia.plankton.analytics.providers.TenjinAnalyticsProvider
import io.zentetia.plankton.internal.manager.RuntimeInfoManager
import io.zentetia.plankton.internal.revmore.RevMoreFeatureProvider
import io.zentetia.plankton.internal.revmore.RevMoreManager
import io.zentetia.plankton.sharing.ShareManager
import javax.inject.Provider

/**
 * The SDK's object graph, written by hand in the manner of a Dagger-generated component:
 * singletons are held through DoubleCheck, and the ads are built through the module's factories.
 */
internal class PlanktonComponent(
    application: Context,
    runtimeInfoManager: RuntimeInfoManager,
) {
    /**
     * One helper is shared by the Firebase tracker and PlanktonAnalytics; both get it through this
     * cached provider.
     */
    private val analyticsHelperProvider =
        DoubleCheck.provider(Provider { AnalyticsHelper(runtimeInfoManager) })
    /**
     * Building this instance tracks the first session, so the moment it is first fetched decides
     * when that tracking happens.
     */
    private val firebaseAnalyticsProvider = DoubleCheck.provider(Provider {
        FirebaseAnalyticsProvider(application, analyticsHelperProvider.get())
    })
    private val appMetricaAnalyticsProvider =
        DoubleCheck.provider(Provider { AppMetricaAnalyticsProvider(application) })
    private val tenjinAnalyticsProvider =
        DoubleCheck.provider(Provider { TenjinAnalyticsProvider(application) })
    private val appsFlyerAnalyticsProvider =
        DoubleCheck.provider(Provider { AppsFlyerAnalyticsProvider(application) })
    /**
     * Trackers go in as DoubleCheck.lazy wrappers. Constructing PlanktonAnalytics builds none of
     * them, and each lazy keeps the instance its provider returns.
     */
    private val planktonAnalyticsProvider = DoubleCheck.provider(Provider {
        PlanktonAnalytics(
            DoubleCheck.lazy(firebaseAnalyticsProvider),
            analyticsHelperProvider.get(),
            DoubleCheck.lazy(appMetricaAnalyticsProvider),
            DoubleCheck.lazy(tenjinAnalyticsProvider),
            DoubleCheck.lazy(appsFlyerAnalyticsProvider),
        )
    })
    /**
     * RevMoreFeatureProvider is created here directly and is not cached on its own; it lives as
     * long as the single RevMoreManager.
     */
    private val revMoreManagerProvider = DoubleCheck.provider(Provider {
        RevMoreManager(RevMoreFeatureProvider(application), planktonAnalyticsProvider.get())
    })
    private val shareManagerProvider = DoubleCheck.provider(Provider { ShareManager(application) })

    /**
     * The single AdsContext. The revenue listeners and the CycleManager receive this same
     * instance, which the test checks by identity.
     */
    private val adsContextProvider = DoubleCheck.provider(Provider { AdsContext() })
    /**
     * Built once, on first use, from the runtime info manager, and then shared by every ad unit of
     * both networks.
     */
    private val adConfigProvider =
        DoubleCheck.provider(Provider { AdProvidersModule.provideAdConfig(runtimeInfoManager) })
    /**
     * Not wrapped in DoubleCheck, so no listener instance is cached here; what the units share is
     * the AdsContext inside each listener.
     */
    private val admobRevenueListenerProvider =
        AdMobRevenueListenerFactory.create(adsContextProvider)
    private val applovinRevenueListenerProvider =
        AppLovinRevenueListenerFactory.create(adsContextProvider)
    /**
     * Each unit is cached and built from the config and a listener. The test shows that a null or
     * empty id leaves the unit null.
     */
    private val admobBannerProvider = DoubleCheck.provider<AdMobBannerAd>(
        AdmobBannerFactory.create(adConfigProvider, admobRevenueListenerProvider))
    private val admobInterstitialProvider = DoubleCheck.provider<AdMobInterstitialAd>(
        AdmobInterstitialFactory.create(adConfigProvider, admobRevenueListenerProvider))
    private val admobRewardedProvider = DoubleCheck.provider<AdMobRewardedAd>(
        AdmobRewardedFactory.create(adConfigProvider, admobRevenueListenerProvider))
    private val admobRewarditialProvider = DoubleCheck.provider<AdMobRewardedInterstitialAd>(
        AdmobRewarditialFactory.create(adConfigProvider, admobRevenueListenerProvider))
    /**
     * Unlike the other units, this one calls the module function directly, reading the config and
     * a listener at the moment of the first get.
     */
    private val admobAppOpenProvider = DoubleCheck.provider(dagger.internal.Provider<AdMobAppOpenAd?> {
        AdProvidersModule.provideAdMobAppOpenAd(adConfigProvider.get(), admobRevenueListenerProvider.get())
    })
    /**
     * AppLovin units read the same ad config ids as AdMob's, so banner-1 in the config yields a
     * banner on both networks.
     */
    private val applovinBannerProvider = DoubleCheck.provider<AppLovinBannerAd>(
        ApplovinBannerFactory.create(adConfigProvider, applovinRevenueListenerProvider))
    private val applovinInterstitialProvider = DoubleCheck.provider<AppLovinInterstitialAd>(
        ApplovinInterstitialFactory.create(adConfigProvider, applovinRevenueListenerProvider))
    private val applovinRewardedProvider = DoubleCheck.provider<AppLovinRewardedAd>(
        ApplovinRewardedFactory.create(adConfigProvider, applovinRevenueListenerProvider))
    /**
     * Getting this builds all five AdMob units at once, since the constructor takes them directly
     * rather than as lazies.
     */
    private val admobAdProviderProvider = DoubleCheck.provider(Provider {
        AdmobAdProvider(
            admobBannerProvider.get(),
            admobInterstitialProvider.get(),
            admobRewardedProvider.get(),
            admobRewarditialProvider.get(),
            admobAppOpenProvider.get(),
        )
    })
    private val applovinAdProviderProvider = DoubleCheck.provider(Provider {
        ApplovinAdProvider(
            applovinBannerProvider.get(),
            applovinInterstitialProvider.get(),
            applovinRewardedProvider.get(),
        )
    })
    /**
     * Both ad providers are handed over as providers, and AdManager holds them as Lazy, so
     * creating AdManager alone builds no ad unit.
     */
    private val adManagerProvider =
        DoubleCheck.provider<AdManager>(AdManagerFactory.create(admobAdProviderProvider, applovinAdProviderProvider))
    /**
     * No DoubleCheck here. The listener provider hands back the cached AdManager, so any
     * CycleManager this yields listens to that one AdManager.
     */
    private val cycleManagerProvider = CycleManagerFactory.create(
        adsContextProvider, Provider<AdsCycleListener> { adManagerProvider.get() })

    /**
     * Each accessor fetches from its provider. All of them except cycleManager return a cached
     * instance, and Plankton.initialize calls the first two right after construction.
     */
    fun planktonAnalytics(): PlanktonAnalytics = planktonAnalyticsProvider.get()

    fun revMoreManager(): RevMoreManager = revMoreManagerProvider.get()

    fun shareManager(): ShareManager = shareManagerProvider.get()

    fun adManager(): AdManager = adManagerProvider.get()

    fun cycleManager(): CycleManager = cycleManagerProvider.get()
}
