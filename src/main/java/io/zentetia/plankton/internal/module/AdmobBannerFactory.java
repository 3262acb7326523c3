/*
 * Supplies AdMobBannerAd objects for Dagger by delegating to the shared
 * AdProvidersModule.INSTANCE. get pulls an AdConfig and an AdMobRevenueListener from their
 * providers on each call and passes both to provideAdmobBanner. Whether banners are reused depends
 * on those providers and the module method, not on this class.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdMobRevenueListener;
import io.zentetia.plankton.ads.providers.admob.banner.AdMobBannerAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class AdmobBannerFactory implements Factory<AdMobBannerAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AdMobRevenueListener> revenueListenerProvider;

  public AdmobBannerFactory(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AdMobBannerAd get() {
    return provideAdmobBanner(dataProvider.get(), revenueListenerProvider.get());
  }

  public static AdmobBannerFactory create(Provider<AdConfig> dataProvider,
      Provider<AdMobRevenueListener> revenueListenerProvider) {
    return new AdmobBannerFactory(dataProvider, revenueListenerProvider);
  }

  public static AdMobBannerAd provideAdmobBanner(AdConfig data,
      AdMobRevenueListener admobListener) {
    // Static so a caller holding an AdConfig and listener can build a banner without creating the
    // factory.
    return AdProvidersModule.INSTANCE.provideAdMobBannerAd(data, admobListener);
  }
}
