package io.zentetia.plankton.analytics

import io.zentetia.plankton.billing.data.PurchaseInfo
import io.zentetia.plankton.internal.callback.DoneCallback
import io.zentetia.plankton.internal.data.TrackerConfig
import java.io.Serializable
import javax.inject.Singleton

@Singleton
internal interface AnalyticsProvider {


  /**
   * The config may be null; the provider must call doneCallback only once it is usable, since
   * registration happens there.
   */
  fun initialize(config: TrackerConfig?, doneCallback: DoneCallback)

  /**
   * Checks if the tracker is ready to use.
   *
   * @return `true` if the tracker initialized successfully, `false` otherwise
   */
  fun isInitialized(): Boolean


  fun getProviderName(): String

  fun logEvent(eventName: String, eventParams: Map<String, Serializable>)


  fun getDependencies(): List<String>

  /**
   * Purchases and user properties are ignored unless a provider overrides these.
   */
  fun trackPurchase(purchaseInfo: PurchaseInfo) {
  }

  fun setUserProperty(key: String, value: String) {
  }
}
