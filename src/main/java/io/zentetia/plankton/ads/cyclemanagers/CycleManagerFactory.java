package io.zentetia.plankton.ads.cyclemanagers;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.AdsContext;
import io.zentetia.plankton.ads.AdsCycleListener;

import javax.inject.Provider;

/**
 * Dagger factory for CycleManager; each get() builds a new instance with a freshly fetched
 * AdsContext and listener.
 */
public final class CycleManagerFactory implements Factory<CycleManager> {
  public final Provider<AdsContext> adsProvider;

  public final Provider<AdsCycleListener> managerProvider;

  public CycleManagerFactory(Provider<AdsContext> adsProvider,
      Provider<AdsCycleListener> managerProvider) {
    this.adsProvider = adsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CycleManager get() {
    CycleManager instance = newInstance(adsProvider.get());
    // the listener is injected into the field, not passed to the constructor
    instance.cycleListener = managerProvider.get();
    return instance;
  }

  public static CycleManagerFactory create(Provider<AdsContext> adsProvider,
      Provider<AdsCycleListener> managerProvider) {
    return new CycleManagerFactory(adsProvider, managerProvider);
  }

  public static CycleManager newInstance(AdsContext adsContext) {
    return new CycleManager(adsContext);
  }
}
