package io.zentetia.plankton.ads.providers.admob;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;

import javax.inject.Provider;

/**
 * Dagger factory producing AdMobRevenueListener from an AdsContext.
 */
public final class AdmobProviderFactory implements Factory<AdMobRevenueListener> {
  public final Provider<AdsContext> adsProvider;

  public AdmobProviderFactory(Provider<AdsContext> adsProvider) {
    this.adsProvider = adsProvider;
  }

  @Override
  public AdMobRevenueListener get() {
    // Each call asks the provider for an AdsContext and creates a new AdMobRevenueListener; no
    // instance is cached here.
    return newInstance(adsProvider.get());
  }

  public static AdmobProviderFactory create(Provider<AdsContext> adsProvider) {
    return new AdmobProviderFactory(adsProvider);
  }

  public static AdMobRevenueListener newInstance(AdsContext adsContext) {
    return new AdMobRevenueListener(adsContext);
  }
}
