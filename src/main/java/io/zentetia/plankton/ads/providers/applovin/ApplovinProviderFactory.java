package io.zentetia.plankton.ads.providers.applovin;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;

import javax.inject.Provider;

/**
 * Dagger factory producing AppLovinRevenueListener from an AdsContext.
 */
public final class ApplovinProviderFactory implements Factory<AppLovinRevenueListener> {
  public final Provider<AdsContext> adsProvider;

  public ApplovinProviderFactory(Provider<AdsContext> adsProvider) {
    this.adsProvider = adsProvider;
  }

  @Override
  public AppLovinRevenueListener get() {
    // Each call asks the provider for an AdsContext and creates a new AppLovinRevenueListener; no
    // instance is cached here.
    return newInstance(adsProvider.get());
  }

  public static ApplovinProviderFactory create(Provider<AdsContext> adsProvider) {
    return new ApplovinProviderFactory(adsProvider);
  }

  public static AppLovinRevenueListener newInstance(AdsContext adsContext) {
    return new AppLovinRevenueListener(adsContext);
  }
}
