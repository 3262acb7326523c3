/*
 * Creates CycleManager instances for Dagger in two steps: the constructor receives an AdsContext,
 * and then the AdsCycleListener is assigned to the instance's field. get asks both providers for a
 * value on every call. newInstance alone returns an object without a listener, so a caller using
 * it directly must set cycleListener itself before the manager relies on it.
 */
package io.zentetia.plankton.ads.cyclemanagers;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;
import io.zentetia.plankton.ads.AdsCycleListener;

import javax.inject.Provider;

public final class CycleManagerFactory implements Factory<CycleManager> {
  public final Provider<AdsContext> adsContextProvider;

  public final Provider<AdsCycleListener> cycleListenerProvider;

  public CycleManagerFactory(Provider<AdsContext> adsContextProvider,
      Provider<AdsCycleListener> cycleListenerProvider) {
    this.adsContextProvider = adsContextProvider;
    this.cycleListenerProvider = cycleListenerProvider;
  }

  @Override
  public CycleManager get() {
    CycleManager instance = newInstance(adsContextProvider.get());
    // the listener is injected into the field, not passed to the constructor
    instance.cycleListener = cycleListenerProvider.get();
    return instance;
  }

  public static CycleManagerFactory create(Provider<AdsContext> adsContextProvider,
      Provider<AdsCycleListener> cycleListenerProvider) {
    return new CycleManagerFactory(adsContextProvider, cycleListenerProvider);
  }

  public static CycleManager newInstance(AdsContext adsContext) {
    return new CycleManager(adsContext);
  }
}
