/*
 * Builds AdMobRevenueListener instances for Dagger, each made from one AdsContext. get asks the
 * context provider for a value on every call and passes it to newInstance, which only calls the
 * constructor. create is the static entry point that wraps a context provider in a new factory.
 */
package io.zentetia.plankton.ads.providers.admob;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;

import javax.inject.Provider;

public final class AdMobRevenueListenerFactory implements Factory<AdMobRevenueListener> {
  public final Provider<AdsContext> adsContextProvider;

  public AdMobRevenueListenerFactory(Provider<AdsContext> adsContextProvider) {
    this.adsContextProvider = adsContextProvider;
  }

  @Override
  public AdMobRevenueListener get() {
    return newInstance(adsContextProvider.get());
  }

  public static AdMobRevenueListenerFactory create(Provider<AdsContext> adsContextProvider) {
    return new AdMobRevenueListenerFactory(adsContextProvider);
  }

  public static AdMobRevenueListener newInstance(AdsContext adsContext) {
    return new AdMobRevenueListener(adsContext);
  }
}
