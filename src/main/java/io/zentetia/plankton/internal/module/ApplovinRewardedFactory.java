/*
 * Creates AppLovinRewardedAd objects for Dagger through AdProvidersModule.INSTANCE. get pulls an
 * AdConfig and an AppLovinRevenueListener from their providers each time and forwards them to
 * provideApplovinRewarded. The factory keeps only the two providers, so any reuse of rewarded ads
 * comes from those providers or the module.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.ads.providers.applovin.rewarded.AppLovinRewardedAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class ApplovinRewardedFactory implements Factory<AppLovinRewardedAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AppLovinRevenueListener> revenueListenerProvider;

  public ApplovinRewardedFactory(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AppLovinRewardedAd get() {
    return provideApplovinRewarded(dataProvider.get(), revenueListenerProvider.get());
  }

  public static ApplovinRewardedFactory create(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    return new ApplovinRewardedFactory(dataProvider, revenueListenerProvider);
  }

  public static AppLovinRewardedAd provideApplovinRewarded(AdConfig data,
      AppLovinRevenueListener applovinListener) {
    // Static, so a caller holding both values can build a rewarded ad without creating the
    // factory.
    return AdProvidersModule.INSTANCE.provideAppLovinRewardedAd(data, applovinListener);
  }
}
