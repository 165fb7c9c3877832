/*
 * Keeps a reference to the builder's productList itself, so BillingTask iterates whatever that
 * list holds when the task runs.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzai;

import app.ui.MultiEncoder;

/** A product-details query: the ProductItems the query builder (MultiEncoder type 2) holds. */
public final class ProductDetailsRequest {
    public final zzai productList;

    public ProductDetailsRequest(MultiEncoder builder) {
        this.productList = builder.productList;
    }
}
