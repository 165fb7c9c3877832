/*
 * Callable for executeAsync that returns the buy-intent bundle, always with API version 3 and null
 * extras.
 */
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the billing service for the buy intent of one product without extra params (mode 2). */
public final class SimplePurchaseTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final String productId;
    public final String productType;
    public final int mode;

    public SimplePurchaseTask(BillingConnection client, String productId, String productType, int mode) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
        this.mode = mode;
    }

    @Override
    public Bundle call() {
        // The binder is read when call runs, so the client must be connected at that moment.
        return client.service.binder.getBuyIntent(3, client.context.getPackageName(), productId, productType, null);
    }
}
