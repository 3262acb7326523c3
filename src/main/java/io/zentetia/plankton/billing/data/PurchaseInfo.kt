/*
 * One purchase's product id, price and currency, reported to trackers as a purchase event.
 */
package io.zentetia.plankton.billing.data

data class PurchaseInfo(
    val productId: String,
    val price: Double,
    val currency: String,
)
