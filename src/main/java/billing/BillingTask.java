/*
 * Runs one billing request on the client's worker thread. It reads the service binder and package
 * name from the BillingConnection and makes one blocking binder call. The answer becomes a
 * BillingResult, failures are logged through client.logger, and the outcome is posted to the
 * listener through client.mainHandler. request and listener are plain Objects, cast to whatever
 * the chosen branch expects.
 */
package billing;

import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.internal.play_billing.zzb;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.BillingConnection;
import app.billing.BillingEvents;
import app.billing.BillingResult;
import app.billing.BillingResults;
import app.billing.ProductDetails;
import app.ui.PurchaseLauncher;
import callback.AcknowledgeCallback;

/**
 * One billing service call, run on the client's background thread; its answer goes to the listener
 * on the main thread unless the call timed out. Mode 0: product details of a ProductDetailsRequest
 * for a PurchaseLauncher. Mode 3: acknowledge the purchase token of a BillingRequestParams for an
 * AcknowledgeCallback.
 */
public final class BillingTask implements Callable<Object> {
    private static final String TAG = "BillingClient";

    public final BillingConnection client;
    public final Object request;
    public final Object listener;
    public final int mode;

    public BillingTask(BillingConnection client, Object request, Object listener, int mode) {
        this.client = client;
        this.request = request;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        IInAppBillingService binder = client.service.binder;
        String packageName = client.context.getPackageName();
        // Only 0 has its own branch; every other mode value runs the acknowledge code.
        switch (mode) {
            case 0: {
                ArrayList<ProductDetails> details = new ArrayList<>();
                try {
                    ArrayList<String> ids = new ArrayList<>();
                    // Ends up holding the productType of the last item, so one binder call sends a
                    // single type. An empty productList leaves type null and ids empty.
                    String type = null;
                    for (Object item : ((ProductDetailsRequest) request).productList) {
                        ids.add(((ProductItem) item).productId);
                        type = ((ProductItem) item).productType;
                    }
                    Bundle answer = binder.getProductDetails(packageName, type, ids);
                    BillingResult result = new BillingResult(zzb.zzb(answer, TAG), zzb.zzg(answer, TAG));
                    // A null bundle gives a null list, and the check below treats that as a
                    // failure.
                    ArrayList<String> list = answer == null ? null : answer.getStringArrayList("DETAILS_LIST");
                    // On a nonzero result.a or a missing list, the event is logged and details
                    // stays empty, so the listener still receives an empty list.
                    if (result.a != 0 || list == null) {
                        client.logger.logEvent(BillingEvents.create(23, 7, result));
                    } else {
                        // Each entry is one JSON string; a malformed entry throws JSONException
                        // into the catch below.
                        for (String json : list) {
                            details.add(new ProductDetails(json));
                        }
                    }
                } catch (RuntimeException | JSONException e) {
                    zzb.zzl(TAG, "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                    client.logger.logEvent(BillingEvents.create(43, 7, BillingResults.ERROR_UNKNOWN));
                    // Clearing drops the entries parsed before the failure, so the listener sees
                    // either all products or none.
                    details.clear();
                }
                // The interrupt flag is only read, not cleared. details is never reassigned, so
                // the lambda can capture it directly.
                if (!Thread.currentThread().isInterrupted()) {
                    client.mainHandler.post(() -> ((PurchaseLauncher) listener).onProductDetails(details));
                }
                return null;
            }
            default: {
                BillingResult result;
                try {
                    // request must be a BillingRequestParams; its value goes to the service as it
                    // is.
                    Bundle answer = binder.acknowledgePurchase(3, packageName, ((BillingRequestParams) request).value);
                    result = new BillingResult(zzb.zzb(answer, TAG), zzb.zzg(answer, TAG));
                } catch (RuntimeException e) {
                    zzb.zzl(TAG, "Error acknowledge purchase!", e);
                    // A RuntimeException during the call is turned into SERVICE_DISCONNECTED
                    // instead of propagating, so the callback still receives a result.
                    result = BillingResults.SERVICE_DISCONNECTED;
                }
                // Only a nonzero result.a is logged; the result goes to the callback either way.
                if (result.a != 0) {
                    client.logger.logEvent(BillingEvents.create(23, 3, result));
                }
                // result is assigned in both the try and the catch, so it is not effectively
                // final; the lambda captures this copy instead.
                BillingResult acknowledgeResult = result;
                if (!Thread.currentThread().isInterrupted()) {
                    client.mainHandler.post(() -> ((AcknowledgeCallback) listener).onResult(acknowledgeResult));
                }
                return null;
            }
        }
    }
}
