/*
 * Supplies AdMobRewardedInterstitialAd objects for Dagger by delegating to
 * AdProvidersModule.INSTANCE. Each get call obtains an AdConfig and an AdMobRevenueListener from
 * their providers and passes them to provideAdmobRewarditial. The factory itself stores only the
 * two providers, so any reuse of ads comes from those providers or the module.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener;
import io.zentetia.plankton.ads.providers.admob.rewarditial.AdMobRewardedInterstitialAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class AdmobRewarditialFactory implements Factory<AdMobRewardedInterstitialAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdmobRewarditialFactory(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AdMobRewardedInterstitialAd get() {
    return provideAdmobRewarditial(dataProvider.get(), revenueListenerProvider.get());
  }

  public static AdmobRewarditialFactory create(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdmobRewarditialFactory(dataProvider, revenueListenerProvider);
  }

  public static AdMobRewardedInterstitialAd provideAdmobRewarditial(AdConfig data,
      AdMobRevenueListener admobListener) {
    // The static method and the module call it wraps take the same two arguments in the same
    // order.
    return AdProvidersModule.INSTANCE.provideAdMobRewardedInterstitialAd(data, admobListener);
  }
}
