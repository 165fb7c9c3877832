/*
 * One class serves four callback interfaces, and none of its methods read mode, so every instance
 * behaves the same whatever role it fills.
 */
package com.google.firebase.database.collection;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.splashscreen.SplashScreen;

import java.util.List;

import app.billing.BillingResult;
import app.billing.PurchaseUpdateListener;

/**
 * Small callbacks chosen by mode. 21 and 23: purchases-updated listeners of the billing
 * connections that only check status or restore (updates need nothing there). 22: result of the
 * notification-permission request. 24: the splash screen's keep-on-screen condition (never kept).
 */
public final class a_2 implements PurchaseUpdateListener, ActivityResultCallback, SplashScreen.KeepOnScreenCondition {
    public final int mode;

    public a_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List list) {
    }

    @Override
    public final void onActivityResult(Object granted) {
        // granted is logged through string concatenation, so a null result prints as null rather
        // than throwing.
        Log.d("MainActivity", "Notification permission granted: " + granted);
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // Returning false lets the splash screen go away as soon as the app draws its first frame.
        return false;
    }
}
