/*
 * Creates AdMobRewardedAd objects for Dagger by forwarding to AdProvidersModule.INSTANCE. get
 * takes an AdConfig and an AdMobRevenueListener from their providers each time it runs and calls
 * provideAdmobRewarded with them. The factory keeps no instance between calls.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener;
import io.zentetia.plankton.ads.providers.admob.rewarded.AdMobRewardedAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class AdmobRewardedFactory implements Factory<AdMobRewardedAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdmobRewardedFactory(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AdMobRewardedAd get() {
    return provideAdmobRewarded(dataProvider.get(), revenueListenerProvider.get());
  }

  public static AdmobRewardedFactory create(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdmobRewardedFactory(dataProvider, revenueListenerProvider);
  }

  public static AdMobRewardedAd provideAdmobRewarded(AdConfig data,
      AdMobRevenueListener admobListener) {
    // Callers that already hold both values can call this static method directly, skipping the
    // providers.
    return AdProvidersModule.INSTANCE.provideAdMobRewardedAd(data, admobListener);
  }
}
