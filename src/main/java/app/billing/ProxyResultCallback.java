/*
 * Receives the result of a billing dialog launched by the proxy activity, forwards the response
 * code and extras to the matching result receiver, logs any unsuccessful outcome and finishes the
 * activity. Dialog type 0 is the alternative billing only dialog and uses receiver x; any other
 * type is the external offer dialog and uses receiver y.
 */
package app.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivityV2;

public final class ProxyResultCallback implements ActivityResultCallback {

    public final ProxyBillingActivityV2 activity;
    public final int dialogType;

    public ProxyResultCallback(ProxyBillingActivityV2 activity, int dialogType) {
        this.dialogType = dialogType;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object object) {
        Bundle bundle = null;
        switch (dialogType) {
            case 0:
                ActivityResult activityResult = (ActivityResult) object;
                ProxyBillingActivityV2 proxyBillingActivityV2 = this.activity;
                // getClass throws NullPointerException here if the activity reference is null,
                // before any other work runs.
                proxyBillingActivityV2.getClass();
                Intent data = activityResult.getData();
                // The response code is read from the result intent's extras through zzb.zze, which
                // also receives a null intent when the dialog returned no data.
                int responseCodeFromIntent =
                        com.google.android.gms.internal.play_billing.zzb.zze(data, "ProxyBillingActivityV2")
                                .a;
                ResultReceiver resultReceiver = proxyBillingActivityV2.x;
                if (resultReceiver != null) {
                    // With no data intent, the receiver gets the response code with a null bundle.
                    if (data != null) {
                        bundle = data.getExtras();
                    }
                    resultReceiver.send(responseCodeFromIntent, bundle);
                }
                // Example: RESULT_OK with response code 0 logs nothing, while a cancelled dialog
                // or a response code of 3 is logged.
                int resultCode = activityResult.getResultCode();
                // Any result code but RESULT_OK, or a non-zero response code, is logged,
                // but the flow continues the same way.
                if (resultCode != Activity.RESULT_OK || responseCodeFromIntent != 0) {
                    com.google.android.gms.internal.play_billing.zzb.zzk(
                            "ProxyBillingActivityV2",
                            "Alternative billing only dialog finished with resultCode "
                                    + resultCode
                                    + " and billing's responseCode: "
                                    + responseCodeFromIntent);
                }
                // The activity finishes whatever the outcome, and only after the receiver has been
                // notified.
                proxyBillingActivityV2.finish();
                return;
            default:
                ActivityResult activityResult2 = (ActivityResult) object;
                ProxyBillingActivityV2 proxyBillingActivityV22 = this.activity;
                proxyBillingActivityV22.getClass();
                Intent data2 = activityResult2.getData();
                int responseCodeFromIntent2 =
                        com.google.android.gms.internal.play_billing.zzb.zze(data2, "ProxyBillingActivityV2")
                                .a;
                // This branch mirrors case 0 but reports to receiver y and formats its log with
                // String.format.
                ResultReceiver resultReceiver2 = proxyBillingActivityV22.y;
                if (resultReceiver2 != null) {
                    if (data2 != null) {
                        bundle = data2.getExtras();
                    }
                    resultReceiver2.send(responseCodeFromIntent2, bundle);
                }
                int resultCode2 = activityResult2.getResultCode();
                if (resultCode2 != Activity.RESULT_OK || responseCodeFromIntent2 != 0) {
                    com.google.android.gms.internal.play_billing.zzb.zzk(
                            "ProxyBillingActivityV2",
                            String.format(
                                    "External offer dialog finished with resultCode: %s and billing's responseCode: %s",
                                    Integer.valueOf(resultCode2),
                                    Integer.valueOf(responseCodeFromIntent2)));
                }
                // As in case 0, the activity finishes after any logging.
                proxyBillingActivityV22.finish();
        }
    }
}
