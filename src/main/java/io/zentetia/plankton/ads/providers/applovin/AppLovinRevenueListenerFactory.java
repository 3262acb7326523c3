/*
 * Builds AppLovinRevenueListener instances for Dagger from an AdsContext. get reads the context
 * provider on every call and hands the value to newInstance, which only invokes the constructor.
 * Whether listeners share a context therefore depends on how that provider is scoped, not on this
 * class.
 */
package io.zentetia.plankton.ads.providers.applovin;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;

import javax.inject.Provider;

public final class AppLovinRevenueListenerFactory implements Factory<AppLovinRevenueListener> {
  public final Provider<AdsContext> adsContextProvider;

  public AppLovinRevenueListenerFactory(Provider<AdsContext> adsContextProvider) {
    this.adsContextProvider = adsContextProvider;
  }

  @Override
  public AppLovinRevenueListener get() {
    return newInstance(adsContextProvider.get());
  }

  public static AppLovinRevenueListenerFactory create(Provider<AdsContext> adsContextProvider) {
    return new AppLovinRevenueListenerFactory(adsContextProvider);
  }

  public static AppLovinRevenueListener newInstance(AdsContext adsContext) {
    return new AppLovinRevenueListener(adsContext);
  }
}
