/*
 * Checks how MainActivity turns the store's owned purchases into a subscription status: the
 * "subscribe" type, the formatted "expiryDate" and the "subscribeType" flag in csPrefs, plus each
 * plan's expiry in millis in subscribePrefs. start() lets the activity run its own query against
 * InAppBillingService and waits for the expected type. status() then hands SubscriptionListener
 * one purchase and checks all four outputs. Dates are compared as strings, so date() must format
 * exactly as the activity does.
 */
package com.galvovia.newfreetv;

import static com.galvovia.newfreetv.PurchaseScreenTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import app.billing.BillingResult;
import app.billing.BillingResults;
import app.ui.SubscriptionListener;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.InAppBillingService;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's subscription status (type:0..2, expiry per plan). */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {
    /**
     * 86,400,000 ms; every expiry below is the purchase time plus a whole number of days.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /** MainActivity as SplashActivity starts it, once the store has answered its purchase query. */
    private void start(String type) throws Exception {
        Intent intent = new Intent(app, MainActivity.class).putExtra("isAdLoaded", true);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> type.equals(activity.csPrefs.getString("subscribe", null)));
    }

    private static String date(long time) {
        // Formats with the default locale and time zone; the equality checks need these strings to
        // match the ones the activity stores.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /** Hands the status one purchase (bought at that time) and checks the stored type and expiry. */
    private void status(BillingResult result, String plan, long bought, boolean renewing, String type, String expiry)
            throws Exception {
        Purchase purchase = new Purchase(new JSONObject().put("productId", plan).put("purchaseTime", bought)
                .put("autoRenewing", renewing).toString());
        new SubscriptionListener(activity).onQueryPurchases(result, Collections.singletonList(purchase));
        assertEquals(type, activity.csPrefs.getString("subscribe", null));
        assertEquals(expiry, activity.csPrefs.getString("expiryDate", null));
        // The flag and purchasePopupShown must be true exactly when the type is not type:0.
        assertEquals(!type.equals("type:0"), activity.csPrefs.getBoolean("subscribeType", false));
        assertEquals(!type.equals("type:0"), activity.purchasePopupShown);
    }

    @Test
    public void ownedYearlyPlanIsStoredWithTrialAndYear() throws Exception {
        long bought = System.currentTimeMillis() - 10 * DAY;
        // Owned, acknowledged and auto-renewing, bought 10 days ago; the expected expiry 372 days
        // after purchase is the 7-day trial plus 365 days.
        InAppBillingService.addPurchase(app.getPackageName(), "yearly", "subs", bought, true, true);
        start("type:1");
        assertEquals(date(bought + 372 * DAY), activity.csPrefs.getString("expiryDate", null));
        assertTrue(activity.csPrefs.getBoolean("subscribeType", false));
        assertEquals(bought + 372 * DAY, activity.subscribePrefs.getLong("yearly", 0));
    }

    @Test
    public void expiryRulesGiveTypesZeroToTwo() throws Exception {
        start("type:0");
        // With no purchase the expiry is the string "null", not a missing key.
        assertEquals("null", activity.csPrefs.getString("expiryDate", null));
        assertFalse(activity.csPrefs.getBoolean("subscribeType", true));
        SharedPreferences plans = activity.subscribePrefs;
        long now = System.currentTimeMillis();
        BillingResult ok = BillingResults.OK;
        // Not renewing, inside its month: type:2 until 31 days after purchase.
        long bought = now - 10 * DAY;
        // bought + 31 days is now + 21 days, still ahead, so the plan counts as type:2.
        status(ok, "monthly", bought, false, "type:2", date(bought + 31 * DAY));
        // A failed query leaves the status as it is.
        status(BillingResults.SERVICE_DISCONNECTED, "monthly", now - 40 * DAY, false, "type:2", date(bought + 31 * DAY));
        // A later expiry already stored is kept.
        plans.edit().putLong("monthly", now + 50 * DAY).apply();
        // The stored now + 50 days wins over bought + 31 days, that is now + 21 days.
        status(ok, "monthly", bought, false, "type:2", date(now + 50 * DAY));
        plans.edit().clear().apply();
        // Renewing, bought 70 days ago: renewed month by month to 93 days after purchase.
        bought = now - 70 * DAY;
        // Periods of 31 days from purchase end at now − 39, now − 8 and now + 23 days, so the
        // first end still ahead, bought + 93 days, is taken.
        status(ok, "monthly", bought, true, "type:1", date(bought + 93 * DAY));
        assertEquals(bought + 93 * DAY, plans.getLong("monthly", 0));
        plans.edit().clear().apply();
        // Not renewing and past its month: no plan.
        status(ok, "monthly", now - 40 * DAY, false, "type:0", "null");
        // A yearly plan cancelled inside its 7-day trial loses its expiry and counts as none.
        plans.edit().putLong("yearly", now + 300 * DAY).apply();
        // Bought 2 days ago, inside the 7-day trial, and not renewing: the status is type:0 and
        // the stored yearly expiry is removed.
        status(ok, "yearly", now - 2 * DAY, false, "type:0", "null");
        assertFalse(plans.contains("yearly"));
    }
}
