package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener;
import io.zentetia.plankton.ads.providers.admob.interstitial.AdMobInterstitialAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class AdmobInterstitialFactory implements Factory<AdMobInterstitialAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AdMobRevenueListener> admobProvider;

  public AdmobInterstitialFactory(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> admobProvider) {
    this.dataProvider = dataProvider;
    this.admobProvider = admobProvider;
  }

  @Override
  public AdMobInterstitialAd get() {
    // Both dependencies are resolved on every call, so scoping of the interstitial depends on the
    // bindings, not on this factory.
    return provideAdmobInterstitial(dataProvider.get(), admobProvider.get());
  }

  public static AdmobInterstitialFactory create(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> admobProvider) {
    return new AdmobInterstitialFactory(dataProvider, admobProvider);
  }

  /**
   * Delegates to the AdProvidersModule singleton, which decides how the AdMob interstitial is
   * built from the config and listener.
   */
  public static AdMobInterstitialAd provideAdmobInterstitial(AdConfig data,
      AdMobRevenueListener admobListener) {
    return AdProvidersModule.INSTANCE.provideAdMobInterstitialAd(data, admobListener);
  }
}
