/*
 * An empty class with no fields or methods; it holds no state.
 */
package app.merchant.model2;

public class MerchantModule {
}
