/*
 * Supplies Dagger with the ad config taken from runtime info and builds each AdMob and AppLovin ad
 * object from the ids in it. Every ad provider takes the shared AdConfig and its network's revenue
 * listener, and returns null when the id it reads is null or empty. Consumers must therefore
 * inject the nullable type and treat null as that ad format being off. Both networks read the same
 * id fields, so one config drives AdMob and AppLovin at once.
 */
package io.zentetia.plankton.internal.module

import dagger.Module
import dagger.Provides
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener
import io.zentetia.plankton.ads.providers.admob.appopen.AdMobAppOpenAd
import io.zentetia.plankton.ads.providers.admob.banner.AdMobBannerAd
import io.zentetia.plankton.ads.providers.admob.interstitial.AdMobInterstitialAd
import io.zentetia.plankton.ads.providers.admob.rewarded.AdMobRewardedAd
import io.zentetia.plankton.ads.providers.admob.rewarditial.AdMobRewardedInterstitialAd
import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener
import io.zentetia.plankton.ads.providers.applovin.banner.AppLovinBannerAd
import io.zentetia.plankton.ads.providers.applovin.interstitial.AppLovinInterstitialAd
import io.zentetia.plankton.ads.providers.applovin.rewarded.AppLovinRewardedAd
import io.zentetia.plankton.internal.data.AdConfig
import io.zentetia.plankton.internal.manager.RuntimeInfoManager
import javax.inject.Singleton

/**
 * AdProvidersModule is a Dagger module that provides the ad config and
 * instances of different ad providers for AdMob and AppLovin.
 */
@Module
object AdProvidersModule {
    @Provides
    @Singleton
    fun provideAdConfig(runtimeInfoManager: RuntimeInfoManager): AdConfig =
        runtimeInfoManager.runtimeInfo.adConfig

    /**
     * takeIf turns both a null and an empty bannerId into null, so a bannerId of "" yields no
     * AdMobBannerAd rather than one with an empty id.
     */
    @Provides
    @Singleton
    fun provideAdMobBannerAd(
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener
    ): AdMobBannerAd? = adConfig.bannerId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { bannerId -> AdMobBannerAd(bannerId, revenueListener) }

    @Provides
    @Singleton
    fun provideAdMobInterstitialAd(
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener
    ): AdMobInterstitialAd? = adConfig.interstitialId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { interstitialId -> AdMobInterstitialAd(interstitialId, revenueListener) }

    @Provides
    @Singleton
    fun provideAdMobRewardedAd(
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener
    ): AdMobRewardedAd? = adConfig.rewardedId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { rewardedId -> AdMobRewardedAd(rewardedId, revenueListener) }

    /**
     * Only a non-empty rewardedInterstitialId produces an object; AppLovin has no provider for
     * this id here.
     */
    @Provides
    @Singleton
    fun provideAdMobRewardedInterstitialAd(
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener
    ): AdMobRewardedInterstitialAd? = adConfig.rewardedInterstitialId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { rewardedInterstitialId ->
            AdMobRewardedInterstitialAd(rewardedInterstitialId, revenueListener)
        }

    /**
     * appOpenId is read only by this provider, so it alone decides whether an app-open ad exists.
     */
    @Provides
    @Singleton
    fun provideAdMobAppOpenAd(
        adConfig: AdConfig,
        revenueListener: AdMobRevenueListener
    ): AdMobAppOpenAd? = adConfig.appOpenId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { appOpenId -> AdMobAppOpenAd(appOpenId, revenueListener) }

    /**
     * Reads the same interstitialId as the AdMob provider, so one non-empty id creates both
     * interstitial objects with the same string.
     */
    @Provides
    @Singleton
    fun provideAppLovinInterstitialAd(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener
    ): AppLovinInterstitialAd? = adConfig.interstitialId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { interstitialId -> AppLovinInterstitialAd(interstitialId, revenueListener) }

    @Provides
    @Singleton
    fun provideAppLovinRewardedAd(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener
    ): AppLovinRewardedAd? = adConfig.rewardedId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { rewardedId -> AppLovinRewardedAd(rewardedId, revenueListener) }

    @Provides
    @Singleton
    fun provideAppLovinBannerAd(
        adConfig: AdConfig,
        revenueListener: AppLovinRevenueListener
    ): AppLovinBannerAd? = adConfig.bannerId
        .takeIf { !it.isNullOrEmpty() }
        ?.let { bannerId -> AppLovinBannerAd(bannerId, revenueListener) }
}
