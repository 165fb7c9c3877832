/*
 * Holds a fixed mode and a mutable value. build returns this same object, so a later change to
 * value is seen by whoever holds the result.
 */
package billing;

/**
 * Parameters of one billing call (also named BillingParamsBuilder). Mode 1: acknowledge, value is
 * the purchase token. Mode 2: query purchases, value is the product type.
 */
public final class BillingRequestParams {
    public final int mode;
    public String value;

    public BillingRequestParams(int mode) {
        this.mode = mode;
    }

    public final BillingRequestParams build() {
        return this;
    }
}
