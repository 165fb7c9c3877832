/*
 * Builds a new billing connection when clicked, stores it on the purchase activity and then starts
 * it with a callback object that holds both the activity and the new connection.
 */
package app.ui;

import android.support.v4.media.l_2;
import android.view.View;

import com.galvovia.newfreetv.PurchaseActivity;

public final class BillingSetupClickListener implements View.OnClickListener {

   public final PurchaseActivity activity;

   public BillingSetupClickListener(PurchaseActivity purchaseActivity) {
       this.activity = purchaseActivity;
   }

   @Override
   public final void onClick(View view) {
       PurchaseActivity purchaseActivity = this.activity;
       com.google.firebase.database.collection.a_2 listener = new com.google.firebase.database.collection.a_2(23);
       app.billing.BillingConnection billingConnection = new app.billing.BillingConnection(purchaseActivity, listener);
       // The connection is stored before startConnection, so PurchaseLauncher and any other code
       // reading activity.billingClient get this instance, and each click replaces the previous
       // one.
       purchaseActivity.billingClient = billingConnection;
       billingConnection.startConnection(new l_2(29, purchaseActivity, billingConnection));
   }
}
