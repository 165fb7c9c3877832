/*
 * Turns the product details for the chosen plan into a Play billing purchase and opens the
 * purchase screen. onProductDetails takes the first ProductDetails and wraps it with an offer
 * token in a RequestConfig. It then validates the list, fills a PurchaseRecord and checks the
 * capabilities of activity.billingClient, which BillingSetupClickListener must already have
 * stored. Each refusal logs an event through the client's helper, hands a BillingResult to
 * deliverResult and returns. Otherwise it submits a purchase task with a Bundle of parameters,
 * waits up to 5000 ms for the reply and, on response code 0, starts ProxyBillingActivity with the
 * returned BUY_INTENT.
 */
package app.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.l_2;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzb;
import com.galvovia.newfreetv.PurchaseActivity;
import com.safedk.android.utils.Logger;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Keeps the activity so that its callbacks can reach activity.billingClient; onComplete also
 * passes a new instance to startConnection as the listener.
 */
public final class PurchaseLauncher implements app.billing.StateListener {
    public final PurchaseActivity activity;

    public PurchaseLauncher(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }

    @Override // app.billing.StateListener
    public final void onResult(app.billing.BillingResult billingResult) {
        // The setup result needs no handling here.
    }


    @Override // app.billing.StateListener
    public final void onComplete() {
        PurchaseActivity activity = this.activity;
        // Starts the activity's current billingClient connecting again, with a fresh
        // PurchaseLauncher registered as the listener.
        activity.billingClient.startConnection(new PurchaseLauncher(activity));
    }

    /**
     * Receives the product details returned for one requested product ID and uses only the first
     * element; an empty list shows a retry message and starts no purchase.
     */
    public final void onProductDetails(ArrayList list) {
        if (!list.isEmpty()) {
            app.billing.ProductDetails productDetails = (app.billing.ProductDetails) list.get(0);
            final PurchaseActivity activity = this.activity;
            ArrayList paramsList = new ArrayList();
            l_2 builder = new l_2();

            builder.c = productDetails;

            // A one-time offer token is stored here when present, but the subscription token
            // assigned next overwrites it unconditionally.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                String offerToken = productDetails.getOneTimePurchaseOfferDetails().offerToken;
                if (offerToken != null) {
                    builder.d_3 = offerToken;
                }
            }

            // Takes the first entry of subscriptionOffers, so the order of that list decides which
            // offer is bought.
            builder.d_3 = ((app.billing.SubscriptionOffer) productDetails.subscriptionOffers.get(0)).offerToken;
            zzaa.zzc((app.billing.ProductDetails) builder.c, "ProductDetails is required for constructing ProductDetailsParams.");
            if (((app.billing.ProductDetails) builder.c).subscriptionOffers != null) {
                zzaa.zzc((String) builder.d_3, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
            }

            // The RequestConfig carries the ProductDetails as config together with an offerToken,
            // and both are read again further down.
            app.billing.RequestConfig builtConfig = new app.billing.RequestConfig(builder);

            paramsList.add(builtConfig);
            // params is a copy of a one-element list, so the type and package checks below can
            // only compare the first entry with itself.
            ArrayList params = new ArrayList(paramsList);
            boolean hasParams = false;

            if (!params.isEmpty()) {
                hasParams = true;
            }

            if (!hasParams) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }

            app.billing.RequestConfig requestConfig = (app.billing.RequestConfig) params.get(0);
            // Every entry must be non-null, and each entry after the first must share the first
            // entry's productType unless it is play_pass_subs. For example, subs followed by inapp
            // throws, while subs followed by play_pass_subs passes.
            for (int i = 0; i < params.size(); i++) {
                app.billing.RequestConfig next = (app.billing.RequestConfig) params.get(i);
                if (next == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                } else if (i != 0) {
                    app.billing.ProductDetails config = next.config;
                    String productType = config.productType;
                    String firstProductType = requestConfig.config.productType;
                    if (!productType.equals(firstProductType) && !config.productType.equals("play_pass_subs")) {
                        throw new IllegalArgumentException("All products should have same ProductType.");
                    }
                }
            }

            String packageName = requestConfig.config.json.optString("packageName");
            Iterator iterator = params.iterator();
            // Each entry's packageName from its JSON must equal the first entry's, unless either
            // side is play_pass_subs. optString returns an empty string for a missing key, so two
            // entries that both lack the key still match.
            while (iterator.hasNext()) {
                app.billing.RequestConfig other = (app.billing.RequestConfig) iterator.next();
                if (requestConfig.config.productType.equals("play_pass_subs") || other.config.productType.equals("play_pass_subs") || packageName.equals(other.config.json.optString("packageName"))) {
                }
                else {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }

            app.billing.PurchaseRecord billingFlow = new app.billing.PurchaseRecord();
            // This is true when the first product's JSON names a package. The fields set after it
            // are all null, zero or false, so it is the only input that can make hasExtraParams
            // true further down, and in that case supportsExtraParams is required.
            billingFlow.hasPackageName = hasParams && !((app.billing.RequestConfig) params.get(0)).config.json.optString("packageName").isEmpty();
            billingFlow.packageName = null;
            billingFlow.sku = null;
            boolean hasOldSku = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
            if (hasOldSku && hasExternalTransactionId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            }
            // With every field of the cache empty, no prorationMode, oldSkuPurchaseToken or
            // originalExternalTransactionId key is added to the bundle later.
            app.billing.AttributeCache attributeCache = new app.billing.AttributeCache(0);
            attributeCache.cache = null;
            attributeCache.size = 0;
            attributeCache.limit = 0;
            attributeCache.host = null;
            billingFlow.info = attributeCache;
            billingFlow.items = new ArrayList<>();
            billingFlow.flag = false;
            // offer holds the list that zzai.zzj returns for params, and the capability checks and
            // the offer loop below read it as offers.
            billingFlow.offer = zzai.zzj(params);


            app.billing.BillingConnection billingClient = activity.billingClient;

            // With no service or binder, the event is logged with SERVICE_DISCONNECTED and the
            // method returns, but unlike the other refusals nothing is passed to deliverResult.
            if (billingClient.service == null || (billingClient.service.binder == null)) {
                ((app.billing.BillingEventLogger) billingClient.helper).logEvent(app.billing.BillingEvents.create(12, 2, app.billing.BillingResults.SERVICE_DISCONNECTED));
                return;
            }
            // If the client is connected but not ready, the event is logged and ERROR_UNKNOWN is
            // delivered.
            if (!billingClient.isReady()) {
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.ERROR_UNKNOWN;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(2, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            // items copies billingFlow.items, which was set to an empty list above, so the
            // purchase parameters come from the offers branch further down.
            ArrayList items = new ArrayList();
            items.addAll(billingFlow.items);
            List offers = billingFlow.offer;

            android.support.v4.media.d.z(zzan.zza(items, null));

            // The first offer supplies the productId and productType that both purchase task
            // variants receive.
            app.billing.RequestConfig firstOffer = (app.billing.RequestConfig) zzan.zza(offers, null);
            app.billing.ProductDetails purchaseDetails = firstOffer.config;
            String productId = purchaseDetails.productId;
            String productType = purchaseDetails.productType;
            // Subscriptions require supportsSubscriptions. Each refusal that follows uses the same
            // pattern: a log line, an event with its own code, deliverResult and return.
            if (productType.equals("subs") && !billingClient.supportsSubscriptions) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.");
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.SUBSCRIPTIONS_UNSUPPORTED;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(9, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            app.billing.AttributeCache info = billingFlow.info;
            // This is true as soon as any purchase option differs from its default. For example, a
            // product whose JSON has a packageName sets hasPackageName, which makes this true, so
            // a client without supportsExtraParams refuses with EXTRA_PARAMS_UNSUPPORTED.
            boolean hasExtraParams = !(billingFlow.packageName == null && billingFlow.sku == null && info.host == null
                    && info.size == 0 && info.limit == 0 && !billingFlow.hasPackageName && !billingFlow.flag);
            if (hasExtraParams && !billingClient.supportsExtraParams) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.");
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.EXTRA_PARAMS_UNSUPPORTED;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(18, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            // Buying more than one item requires supportsMultiItem; because items is empty here,
            // this check never refuses.
            if (items.size() > 1 && !billingClient.supportsMultiItem) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.MULTI_ITEM_UNSUPPORTED;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(19, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            // A non-empty offers list requires a client with supportsProductDetails.
            if (!offers.isEmpty() && !billingClient.supportsProductDetails) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.PRODUCT_DETAILS_UNSUPPORTED;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(20, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            // eventCode stays 80 unless the extra-params path sets it to 78. It is used only when
            // the task returns a non-zero code without a result bundle.
            Future submitTask = null;
            int eventCode = 80;
            // Clients with extra-params support get a full parameter Bundle and a PurchaseTask;
            // other clients fall back to a SimplePurchaseTask that receives only the product ID
            // and type.
            if (billingClient.supportsExtraParams) {
                boolean pendingPurchases = billingClient.supportsPendingPurchases;
                boolean alternativeBilling = billingClient.enableAlternativeBilling;
                String libraryVersion = billingClient.libraryVersion;
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                app.billing.AttributeCache prorationInfo = billingFlow.info;
                // limit takes priority over size when both are non-zero; both are zero here, so no
                // prorationMode is added.
                int prorationMode = prorationInfo.limit;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                } else {
                    int fallbackProrationMode = prorationInfo.size;
                    if (fallbackProrationMode != 0) {
                        bundle.putInt("prorationMode", fallbackProrationMode);
                    }
                }
                if (!TextUtils.isEmpty(billingFlow.packageName)) {
                    bundle.putString("accountId", billingFlow.packageName);
                }
                if (!TextUtils.isEmpty(billingFlow.sku)) {
                    bundle.putString("obfuscatedProfileId", billingFlow.sku);
                }
                if (billingFlow.flag) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty((String) billingFlow.info.cache)) {
                    bundle.putString("oldSkuPurchaseToken", (String) billingFlow.info.cache);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty((String) billingFlow.info.host)) {
                    bundle.putString("originalExternalTransactionId", (String) billingFlow.info.host);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // The pending-purchases and alternative-billing flags are copied from the client
                // and added only when true.
                if (pendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                if (!items.isEmpty()) {
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    new ArrayList();
                    new ArrayList();
                    new ArrayList();
                    new ArrayList();
                    Iterator itemIterator = items.iterator();
                    if (itemIterator.hasNext()) {
                        android.support.v4.media.d.z(itemIterator.next());
                        throw null;
                    }
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (items.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(items.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(items.size() - 1);

                        if (1 < items.size()) {
                            android.support.v4.media.d.z(items.get(1));
                            throw null;
                        }

                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);

                    }
                } else {
                    // This branch makes one pass over offers to collect tokens and document IDs,
                    // and each entry after the first becomes an additional SKU. With one offer,
                    // SKU_OFFER_ID_TOKEN_LIST holds its single token, and additionalSkus stays
                    // empty, so neither additional key is put. With two offers, the second one's
                    // productId and productType go into additionalSkus and additionalSkuTypes.
                    ArrayList<String> additionalSkus = new ArrayList<>(offers.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(offers.size() - 1);
                    ArrayList<String> detailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    for (int index = 0; index < offers.size(); index++) {
                        app.billing.RequestConfig offerParams = (app.billing.RequestConfig) offers.get(index);
                        app.billing.ProductDetails offerDetails = offerParams.config;
                        if (!offerDetails.skuDetailsToken.isEmpty()) {
                            detailsTokens.add(offerDetails.skuDetailsToken);
                        }
                        // The offer token is added for every offer, so this list has exactly one
                        // entry per offer, in the same order.
                        offerIdTokens.add(offerParams.offerToken);
                        if (!TextUtils.isEmpty(offerDetails.serializedDocid)) {
                            serializedDocIds.add(offerDetails.serializedDocid);
                        }
                        if (index > 0) {
                            additionalSkus.add(((app.billing.RequestConfig) offers.get(index)).config.productId);
                            additionalSkuTypes.add(((app.billing.RequestConfig) offers.get(index)).config.productType);
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                    }
                    if (!serializedDocIds.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }
                // The offers branch always puts SKU_OFFER_ID_TOKEN_LIST, so any purchase built
                // there requires supportsOfferTokens.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.supportsOfferTokens) {
                    app.billing.BillingHelper billingHelper = billingClient.helper;
                    app.billing.BillingResult billingResult = app.billing.BillingResults.OFFER_ID_TOKEN_UNSUPPORTED;
                    ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(21, 2, billingResult));
                    billingClient.deliverResult(billingResult);
                    return;
                }
                // hasSkuPackage is used both for the skuPackageName key and for choosing the task
                // type below.
                boolean hasSkuPackage = !TextUtils.isEmpty(firstOffer.config.json.optString("packageName"));
                if (!TextUtils.isEmpty(firstOffer.config.json.optString("packageName"))) {
                    bundle.putString("skuPackageName", firstOffer.config.json.optString("packageName"));
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // If the launching activity's intent carries PROXY_PACKAGE, that package name is
                // forwarded along with its installed version name, or "package not found" when
                // getPackageInfo cannot find the package.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                // The first task argument is chosen by capability. ProductDetails support with a
                // non-empty offers list gives 17. Otherwise, SKU-package support together with a
                // package name gives 15. Otherwise the value is 9 with pending purchases and 6
                // without. For example, a client that supports ProductDetails and has one offer
                // gets 17, whatever its other flags are.
                submitTask = billingClient.executeAsync(new app.billing.PurchaseTask(billingClient, (!billingClient.supportsProductDetails || offers.isEmpty()) ? (!billingClient.supportsSkuPackage || !hasSkuPackage) ? billingClient.supportsPendingPurchases ? 9 : 6 : 15 : 17, productId, productType, billingFlow, bundle), 5000L, null, billingClient.mainHandler);
                eventCode = 78;
            } else {
                submitTask = billingClient.executeAsync(new app.billing.SimplePurchaseTask(billingClient, productId, productType, 2), 5000L, null, billingClient.mainHandler);
            }

            try {
                // A null Future from executeAsync is logged with event 25 and delivered as
                // ERROR_UNKNOWN.
                if (submitTask == null) {
                    app.billing.BillingHelper billingHelper = billingClient.helper;
                    app.billing.BillingResult billingResult = app.billing.BillingResults.ERROR_UNKNOWN;
                    ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(25, 2, billingResult));
                    billingClient.deliverResult(billingResult);
                    return;
                }
                // The calling thread blocks for at most 5000 ms waiting for the reply Bundle; a
                // timeout or cancellation goes to the TIMEOUT handler below.
                Bundle result = (Bundle) submitTask.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = zzb.zzb(result, "BillingClient");
                String debugMessage = zzb.zzg(result, "BillingClient");
                // For a non-zero response, the code and debug message become a BillingResult
                // through fromResponseCode. The event code is 23 when a bundle came back, and
                // otherwise the 78 or 80 set above.
                if (responseCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    app.billing.BillingResult fromResponseCode = app.billing.BillingResults.fromResponseCode(responseCode, debugMessage);
                    app.billing.BillingHelper billingHelper = billingClient.helper;
                    if (result != null) {
                        eventCode = 23;
                    }
                    ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(eventCode, 2, fromResponseCode));
                    billingClient.deliverResult(fromResponseCode);
                    return;
                } else {
                    // On success, the PendingIntent stored under BUY_INTENT is placed in an intent
                    // for ProxyBillingActivity, which is started from the activity; the purchase
                    // outcome is not read in this method.
                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) result.getParcelable("BUY_INTENT"));
                    startActivityLogged(activity, buyIntent);
                }

            } catch (TimeoutException | CancellationException e) {
                // A timeout or cancellation while waiting is logged with event 4 and reported as
                // TIMEOUT.
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.TIMEOUT;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(4, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            } catch (Exception e) {
                // Any other failure, such as an interruption or an exception thrown inside the
                // task, is logged with event 5 and reported as ERROR_UNKNOWN.
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                app.billing.BillingHelper billingHelper = billingClient.helper;
                app.billing.BillingResult billingResult = app.billing.BillingResults.ERROR_UNKNOWN;
                ((app.billing.BillingEventLogger) billingHelper).logEvent(app.billing.BillingEvents.create(5, 2, billingResult));
                billingClient.deliverResult(billingResult);
                return;
            }
            app.billing.BillingResult okResult = app.billing.BillingResults.OK;

        } else {
            // No product details came back for the requested ID, so a long "Please try again
            // later." Snackbar is shown and no purchase starts.
            Snackbar.make(activity.findViewById(android.R.id.content), "잠시 후 다시 시도해 주세요.", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Writes a fixed debug line through Logger before anything else, then starts the intent from
     * the given activity; a null intent is logged but otherwise ignored.
     */
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
