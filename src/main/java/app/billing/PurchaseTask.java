/*
 * Callable meant for BillingConnection.executeAsync. call runs on a background thread and returns
 * the service's buy-intent bundle for one product.
 */
package app.billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Asks the billing service for the buy intent of one product, with the flow's extra params. */
public final class PurchaseTask implements Callable<Bundle> {
    public final BillingConnection client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final PurchaseRecord billingFlow;
    public final Bundle extraParams;

    public PurchaseTask(BillingConnection client, int apiVersion, String productId, String productType,
            PurchaseRecord billingFlow, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.billingFlow = billingFlow;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() {
        // Precondition: the client must still be connected when call runs, because
        // client.service.binder is read then, not at construction.
        return client.service.binder.getBuyIntent(apiVersion, client.context.getPackageName(), productId,
                productType, extraParams);
    }
}
