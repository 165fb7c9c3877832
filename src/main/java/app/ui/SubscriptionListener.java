/*
 * Turns the billing service's subscription list into local state on the activity. onResult starts
 * a "subs" query with a new instance of this class as callback; onQueryPurchases then estimates
 * each plan's expiry, saves it in subscribePrefs under the plan name, and writes a "subscribe"
 * type, an expiry date string and a flag to csPrefs, plus purchasePopupShown. onSetupFinished
 * records whether the installer was the Play Store and closes the referrer connection.
 */
package app.ui;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.RemoteException;

import app.billing.BillingConnection;
import billing.BillingRequestParams;
import app.billing.PurchaseQueryListener;
import app.billing.StateListener;

import com.android.billingclient.api.Purchase;
import com.galvovia.newfreetv.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import referrer.ReferrerClient;
import logging.Logger;

public final class SubscriptionListener implements PurchaseQueryListener, StateListener {

    public final MainActivity activity;

    public SubscriptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchases(app.billing.BillingResult billingResult, List purchases) {
        // A non-zero code or a null list leaves every pref untouched.
        if (billingResult.a == 0 && purchases != null) {

            long currentDate = System.currentTimeMillis();
            // Set when a purchase of that plan is active; if both stay false, the block after the
            // loop resets the prefs.
            boolean monthly = false, yearly = false;

            for (Purchase p : (List<Purchase>) purchases) {

                String plan = null;

                if (p.a().contains(MainActivity.yearlyKey)) {
                    plan = "yearly";
                } else if (p.a().contains(MainActivity.monthlyKey)) {
                    plan = "monthly";
                }

                // Only the yearly plan adds a 7-day trial.
                long baseTrialPeriod = 0;

                if (plan.equals("yearly")) {
                    baseTrialPeriod = TimeUnit.DAYS.toMillis(7);
                }

                long basePeriod = 0;

                if (plan.equals("yearly")) {
                    basePeriod = TimeUnit.DAYS.toMillis(365);
                } else if (plan.equals("monthly")) {
                    basePeriod = TimeUnit.DAYS.toMillis(31);
                }

                long purchaseTime = p.c.optLong("purchaseTime");
                // Example: a yearly purchase at time T gives T + 365 + 7 = T + 372 days; a monthly
                // one gives T + 31 days.
                long expiry = purchaseTime + basePeriod + baseTrialPeriod;
                // An expiry saved by an earlier run is kept when it is later than the computed
                // one.
                long received = activity.subscribePrefs.getLong(plan, 0);
                expiry = Math.max(expiry, received);
                boolean renewing = p.c.optBoolean("autoRenewing");

                // An auto-renewing subscription is extended by whole periods until it lies in the future.
                while (renewing && currentDate > expiry) {
                    // Example: a monthly expiry 40 days ago moves to 9 days ago, then to 22 days
                    // ahead, where the loop stops.
                    expiry += basePeriod;
                }

                // A non-renewing yearly purchase still inside its trial is treated as cancelled:
                // its saved expiry is removed and it is not counted active.
                if (plan.equals("yearly") && (currentDate < (purchaseTime + baseTrialPeriod))
                        && !p.c.optBoolean("autoRenewing")) {
                    activity.subscribePrefs.edit().remove(plan).apply();
                } else if (p.c.optBoolean("autoRenewing") || currentDate < expiry) {

                    if (plan.equals("yearly")) {
                        yearly = true;
                    }

                    if (plan.equals("monthly")) {
                        monthly = true;
                    }

                    // Saves the stepped expiry, which the next run reads back at the Math.max
                    // step.
                    activity.subscribePrefs.edit().putLong(plan, expiry).apply();

                    boolean autoRenewing = p.c.optBoolean("autoRenewing");
                    SimpleDateFormat formatter;
                    formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String expiryDate = formatter.format(new Date(expiry));
                    long startDate = System.currentTimeMillis();

                    // type:1 marks a renewing plan, type:2 a non-renewing plan whose expiry is
                    // still after startDate.
                    if (autoRenewing) {
                        activity.purchasePopupShown = true;
                        // With several active purchases each one overwrites these keys, so the
                        // last one in the list decides the stored type and date.
                        activity.csPrefs.edit().putString("subscribe", "type:1").apply();
                        activity.csPrefs.edit().putString("expiryDate", expiryDate).apply();
                        activity.csPrefs.edit().putBoolean("subscribeType", true).apply();
                    } else if (!autoRenewing && startDate < expiry) {
                        activity.purchasePopupShown = true;
                        activity.csPrefs.edit().putString("subscribe", "type:2").apply();
                        activity.csPrefs.edit().putString("expiryDate", expiryDate).apply();
                        activity.csPrefs.edit().putBoolean("subscribeType", true).apply();
                    } else {
                        activity.purchasePopupShown = false;
                        activity.csPrefs.edit().putString("subscribe", "type:3").apply();
                        activity.csPrefs.edit().putString("expiryDate", expiryDate).apply();
                        activity.csPrefs.edit().putBoolean("subscribeType", false).apply();
                    }
                }
            }

            // No active plan: type:0 is stored with the literal string "null" as expiry date.
            if (!yearly && !monthly) {
                activity.purchasePopupShown = false;
                activity.csPrefs.edit().putString("subscribe", "type:0").apply();
                activity.csPrefs.edit().putString("expiryDate", "null").apply();
                activity.csPrefs.edit().putBoolean("subscribeType", false).apply();
            }
        }
    }

    // Records whether the app was installed from the Play Store, then closes the connection.
    public final void onSetupFinished(int result) {
        if (result == 0) {
            try {
                ReferrerClient connection = activity.billingClient;
                connection.fetchDetails();
                String installer = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
                if (installer != null) {
                    // adsShown is true only for the Play Store installer package; a null or other
                    // installer gives false.
                    if (installer.equals("com.android.vending")) {
                        activity.adsShown = true;
                    } else {
                        activity.adsShown = false;
                    }
                } else {
                    activity.adsShown = false;
                }

                // Closes the connection by hand: state is set to 3, the service is unbound if
                // bound, and both references are cleared.
                connection = activity.billingClient;
                connection.state = 3;
                if (connection.serviceConnection != null) {
                    Logger.verbose("Unbinding from service.");
                    ((Context) connection.context).unbindService((ServiceConnection) connection.serviceConnection);
                    connection.serviceConnection = null;
                }
                connection.service = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            activity.csPrefs.edit().putBoolean("referrer", activity.adsShown).apply();
        }
    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onResult(final app.billing.BillingResult result) {
        // Only code 0 starts the subs query.
        if (result.a == 0) {
            BillingConnection billingManager = activity.billingManager;
            BillingRequestParams funtion = new BillingRequestParams(2);
            funtion.value = "subs";
            billingManager.queryPurchases(funtion.build(), new SubscriptionListener(activity));
        }
    }
}
