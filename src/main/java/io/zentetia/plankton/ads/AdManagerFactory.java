/*
 * Builds AdManager instances for Dagger from two providers, one for the AdMob ad provider and one
 * for the AppLovin ad provider. get wraps each provider in DoubleCheck.lazy, so neither provider
 * is asked for a value until AdManager first uses it. newInstance lets a caller hand in Lazy
 * handles it already holds.
 */
package io.zentetia.plankton.ads;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.admob.AdmobAdProvider;
import io.zentetia.plankton.ads.providers.applovin.ApplovinAdProvider;

import javax.inject.Provider;

public final class AdManagerFactory implements Factory<AdManager> {
  public final Provider<AdmobAdProvider> admobProvider;

  public final Provider<ApplovinAdProvider> applovinProvider;

  public AdManagerFactory(Provider<AdmobAdProvider> admobProvider,
      Provider<ApplovinAdProvider> applovinProvider) {
    this.admobProvider = admobProvider;
    this.applovinProvider = applovinProvider;
  }

  @Override
  public AdManager get() {
    // DoubleCheck.lazy caches the first value it obtains, so an AdManager sees one provider
    // instance per Lazy however often it calls get on it.
    return newInstance(DoubleCheck.lazy(admobProvider), DoubleCheck.lazy(applovinProvider));
  }

  public static AdManagerFactory create(Provider<AdmobAdProvider> admobProvider,
      Provider<ApplovinAdProvider> applovinProvider) {
    return new AdManagerFactory(admobProvider, applovinProvider);
  }

  public static AdManager newInstance(Lazy<AdmobAdProvider> admobLazy,
      Lazy<ApplovinAdProvider> applovinLazy) {
    return new AdManager(admobLazy, applovinLazy);
  }
}
