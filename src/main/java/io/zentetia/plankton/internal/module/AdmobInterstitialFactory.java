/*
 * Produces AdMobInterstitialAd objects for Dagger through AdProvidersModule.INSTANCE. On each get
 * it reads the current AdConfig and AdMobRevenueListener from their providers and forwards them to
 * provideAdmobInterstitial. Any caching lies in those providers or the module.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener;
import io.zentetia.plankton.ads.providers.admob.interstitial.AdMobInterstitialAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class AdmobInterstitialFactory implements Factory<AdMobInterstitialAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdmobInterstitialFactory(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AdMobInterstitialAd get() {
    return provideAdmobInterstitial(dataProvider.get(), revenueListenerProvider.get());
  }

  public static AdmobInterstitialFactory create(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdmobInterstitialFactory(dataProvider, revenueListenerProvider);
  }

  public static AdMobInterstitialAd provideAdmobInterstitial(AdConfig data,
      AdMobRevenueListener admobListener) {
    // The module method receives the same listener type as the banner and rewarded factories, so
    // every AdMob format reports through an AdMobRevenueListener.
    return AdProvidersModule.INSTANCE.provideAdMobInterstitialAd(data, admobListener);
  }
}
