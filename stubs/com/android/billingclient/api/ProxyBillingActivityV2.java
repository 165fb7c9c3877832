// Stand-in for the Play Billing library's proxy activity of the alternative-billing and external-offer dialogs: x and y are the receivers app.billing.ProxyResultCallback answers.
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {

    public ResultReceiver x;
    public ResultReceiver y;
}
