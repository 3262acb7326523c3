/*
 * Produces AppLovinInterstitialAd objects for Dagger by delegating to AdProvidersModule.INSTANCE.
 * Every get call takes a fresh read of the AdConfig and AppLovinRevenueListener providers and
 * passes the results to provideApplovinInterstitial. The factory holds no ad between calls, so
 * reuse of an interstitial depends on the module or provider scoping.
 */
package io.zentetia.plankton.internal.module;

import dagger.internal.Factory;
import io.zentetia.plankton.ads.providers.applovin.AppLovinRevenueListener;
import io.zentetia.plankton.ads.providers.applovin.interstitial.AppLovinInterstitialAd;
import io.zentetia.plankton.internal.data.AdConfig;

import javax.inject.Provider;

public final class ApplovinInterstitialFactory implements Factory<AppLovinInterstitialAd> {
  public final Provider<AdConfig> dataProvider;

  public final Provider<AppLovinRevenueListener> revenueListenerProvider;

  public ApplovinInterstitialFactory(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    this.dataProvider = dataProvider;
    this.revenueListenerProvider = revenueListenerProvider;
  }

  @Override
  public AppLovinInterstitialAd get() {
    return provideApplovinInterstitial(dataProvider.get(), revenueListenerProvider.get());
  }

  public static ApplovinInterstitialFactory create(Provider<AdConfig> dataProvider,
      Provider<AppLovinRevenueListener> revenueListenerProvider) {
    return new ApplovinInterstitialFactory(dataProvider, revenueListenerProvider);
  }

  public static AppLovinInterstitialAd provideApplovinInterstitial(AdConfig data,
      AppLovinRevenueListener applovinListener) {
    // The config is passed first and the listener second, matching the order of the module
    // method's parameters.
    return AdProvidersModule.INSTANCE.provideAppLovinInterstitialAd(data, applovinListener);
  }
}
