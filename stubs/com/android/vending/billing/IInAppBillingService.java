// Stand-in for the Play Store's in-app billing service interface: the calls app.billing.BillingConnection makes on the bound binder. Answers are bundles with RESPONSE_CODE (and DEBUG_MESSAGE).
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Extends no IInterface, unlike the Play Store's AIDL-generated interface, which extends it as
 * every AIDL interface does.
 */
public interface IInAppBillingService {

    /** 0 when the product type ("subs", "inapp") can be bought, else 3 (billing unavailable). */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** DETAILS_LIST: the JSON details of the listed products the store sells with that type. */
    Bundle getProductDetails(String packageName, String type, ArrayList<String> productIds);

    /** BUY_INTENT: the purchase screen for the product; 4 if it is not sold, 7 if already owned. */
    Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extraParams);

    /** INAPP_PURCHASE_DATA_LIST / INAPP_DATA_SIGNATURE_LIST: the owned purchases of that type. */
    Bundle getPurchases(int apiVersion, String packageName, String type);

    /** Marks the purchase with that token acknowledged; 8 if no such purchase is owned. */
    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken);
}
