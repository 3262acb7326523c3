/*
 * Empty class with no fields, methods or declared constructor, so instances carry no state.
 */
package io.zentetia.plankton.billing.data;

public class BillingDataHelper {
}
