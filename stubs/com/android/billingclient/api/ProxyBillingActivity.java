// Stand-in for the Play Billing library's purchase screen: started with BUY_INTENT, it shows the product being bought; only a test's own InAppBillingService.completePurchase call completes it, Back cancels it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;

public class ProxyBillingActivity extends Activity {

    private final BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any purchase result (completed, cancelled) closes the screen.
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getParcelableExtra("BUY_INTENT") == null) {
            finish();
            return;
        }
        // This stub only shows the product id and never starts the BUY_INTENT pending intent,
        // unlike the Play Billing library's activity, which launches it for a result.
        TextView text = new TextView(this);
        text.setText("Google Play (stand-in)\n" + InAppBillingService.pendingProductId());
        setContentView(text);
        IntentFilter filter = new IntentFilter(InAppBillingService.ACTION_PURCHASES_UPDATED);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(resultReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(resultReceiver, filter);
        }
    }

    @Override
    public void onBackPressed() {
        InAppBillingService.cancelPurchase(this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getIntent().getParcelableExtra("BUY_INTENT") != null) {
            unregisterReceiver(resultReceiver);
        }
    }
}
