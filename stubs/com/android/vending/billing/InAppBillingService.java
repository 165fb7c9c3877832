// Stand-in for the Play Store's in-app billing service: a bound android Service whose store starts empty (no products, no purchases). Only a test's own call adds products (addProduct) or owned purchases (addPurchase) or completes the purchase on the purchase screen (completePurchase).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.android.billingclient.api.ProxyBillingActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class InAppBillingService extends Service {

    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    /** Product id -> details JSON. */
    private static final Map<String, JSONObject> products = new LinkedHashMap<>();
    /** Owned purchases: purchase JSON -> product type. */
    private static final Map<JSONObject, String> purchases = new LinkedHashMap<>();
    /** The product on the purchase screen, if any. */
    private static JSONObject pending;
    private static int orders;

    /** Adds a product the store sells. type is "subs" or "inapp". */
    public static synchronized void addProduct(String productId, String type, String title, String price) {
        try {
            JSONObject product = new JSONObject()
                    .put("productId", productId).put("type", type).put("title", title).put("name", title)
                    .put("description", "").put("price", price)
                    .put("skuDetailsToken", "details-" + productId);
            JSONObject offer = new JSONObject().put("offerIdToken", "offer-" + productId).put("price", price);
            if ("subs".equals(type)) {
                product.put("subscriptionOfferDetails", new JSONArray().put(offer));
            } else {
                product.put("oneTimePurchaseOfferDetails", offer);
            }
            products.put(productId, product);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Adds an owned purchase (as bought earlier) and returns its purchase token. */
    public static synchronized String addPurchase(String packageName, String productId, String type,
            long purchaseTime, boolean autoRenewing, boolean acknowledged) {
        try {
            String token = UUID.randomUUID().toString();
            JSONObject purchase = new JSONObject()
                    .put("orderId", "GPA.STANDIN-" + (++orders)).put("packageName", packageName)
                    .put("productId", productId).put("productIds", new JSONArray().put(productId))
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0).put("purchaseToken", token)
                    .put("autoRenewing", autoRenewing).put("acknowledged", acknowledged);
            purchases.put(purchase, type);
            return token;
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Id of the product on the purchase screen, or null. */
    public static synchronized String pendingProductId() {
        return pending == null ? null : pending.optString("productId");
    }

    /**
     * Completes the purchase on the purchase screen: the product becomes an owned, unacknowledged
     * purchase and the buyer's app is told. Returns its token, or null when nothing is being bought.
     */
    public static synchronized String completePurchase(Context context) {
        if (pending == null) {
            return null;
        }
        String type = pending.optString("type");
        String token = addPurchase(context.getPackageName(), pending.optString("productId"), type,
                System.currentTimeMillis(), "subs".equals(type), false);
        pending = null;
        JSONObject purchase = find(token);
        Intent result = new Intent(ACTION_PURCHASES_UPDATED).setPackage(context.getPackageName());
        result.putExtra("RESPONSE_CODE", 0);
        ArrayList<String> data = new ArrayList<>();
        data.add(purchase.toString());
        result.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", data);
        context.sendBroadcast(result);
        return token;
    }

    /** Cancels the purchase on the purchase screen (USER_CANCELED). */
    public static synchronized void cancelPurchase(Context context) {
        pending = null;
        Intent result = new Intent(ACTION_PURCHASES_UPDATED).setPackage(context.getPackageName());
        result.putExtra("RESPONSE_CODE", 1);
        result.putExtra("DEBUG_MESSAGE", "User canceled.");
        context.sendBroadcast(result);
    }

    /** The owned purchase with that token, or null. */
    public static synchronized JSONObject find(String purchaseToken) {
        for (JSONObject purchase : purchases.keySet()) {
            if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    /** Empties the store. */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
        pending = null;
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", responseCode);
        bundle.putString("DEBUG_MESSAGE", debugMessage);
        return bundle;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Stub();
    }

    /** The binder handed to bound clients; calls run on the caller's thread. */
    final class Stub extends Binder implements IInAppBillingService {

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            // apiVersion and packageName are ignored here, unlike the Play Store, whose answer
            // also depends on the requested API version.
            return "subs".equals(type) || "inapp".equals(type) ? 0 : 3;
        }

        @Override
        public Bundle getProductDetails(String packageName, String type, ArrayList<String> productIds) {
            ArrayList<String> details = new ArrayList<>();
            synchronized (InAppBillingService.class) {
                for (String id : productIds) {
                    JSONObject product = products.get(id);
                    if (product != null && product.optString("type").equals(type)) {
                        details.add(product.toString());
                    }
                }
            }
            Bundle bundle = answer(0, "");
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extraParams) {
            synchronized (InAppBillingService.class) {
                JSONObject product = products.get(productId);
                if (product == null || !product.optString("type").equals(type)) {
                    return answer(4, "Item is not available for purchase.");
                }
                for (JSONObject purchase : purchases.keySet()) {
                    if (purchase.optString("productId").equals(productId)) {
                        return answer(7, "Item is already owned.");
                    }
                }
                pending = product;
            }
            // The purchase screen is an activity in the calling app, not the Play Store's own
            // purchase screen as the real service returns.
            Intent screen = new Intent(InAppBillingService.this, ProxyBillingActivity.class);
            Bundle bundle = answer(0, "");
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(InAppBillingService.this, 0, screen,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type) {
            ArrayList<String> data = new ArrayList<>();
            synchronized (InAppBillingService.class) {
                for (Map.Entry<JSONObject, String> entry : purchases.entrySet()) {
                    if (entry.getValue().equals(type)) {
                        data.add(entry.getKey().toString());
                    }
                }
            }
            Bundle bundle = answer(0, "");
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            return bundle;
        }

        @Override
        public Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken) {
            synchronized (InAppBillingService.class) {
                JSONObject purchase = find(purchaseToken);
                if (purchase == null) {
                    return answer(8, "Item is not owned by the user.");
                }
                try {
                    purchase.put("acknowledged", true);
                } catch (JSONException e) {
                    return answer(6, e.getMessage());
                }
            }
            return answer(0, "");
        }
    }
}
