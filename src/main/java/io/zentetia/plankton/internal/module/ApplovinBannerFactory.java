/*
 * Builds AppLovinBannerAd objects for Dagger through AdProvidersModule.INSTANCE. get reads an
 * AdConfig and an AppLovinRevenueListener from their providers on every call and hands both to
 * provideApplovinBanner. It mirrors the AdMob banner factory but takes the AppLovin listener type,
 * so the two are not interchangeable.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.ads.providers.applovin.banner.AppLovinBannerAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class ApplovinBannerFactory implements Factory<AppLovinBannerAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AppLovinRevenueListener> revenueListenerProvider;

  public ApplovinBannerFactory(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AppLovinBannerAd get() {
    return provideApplovinBanner(dataProvider.get(), revenueListenerProvider.get());
  }

  public static ApplovinBannerFactory create(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    return new ApplovinBannerFactory(dataProvider, revenueListenerProvider);
  }

  public static AppLovinBannerAd provideApplovinBanner(AdConfig data,
      AppLovinRevenueListener applovinListener) {
    // Static, so callers holding an AdConfig and listener can build a banner without a factory
    // instance.
    return AdProvidersModule.INSTANCE.provideAppLovinBannerAd(data, applovinListener);
  }
}
