/*
 * Tests the purchase path of PurchaseActivity against InAppBillingService, including the failures
 * of each billing step and the acknowledgement of purchases when the screen resumes. The shared
 * helper buy drives the screen's button, opens ProxyBillingActivity from the Intent it captures,
 * completes the purchase on the service and then waits for the acknowledgement and the preference
 * writes. Failure tests change one field of the activity's BillingConnection at a time, or swap
 * its binder for a proxy from brokenService. Each of these failures is checked through the line it
 * logs, and the field is restored before the next step. Because billing work runs off the main
 * thread, results are either polled with await or asserted after the main looper has been
 * advanced.
 */
package com.galvovia.newfreetv;

import static com.galvovia.newfreetv.PurchaseScreenTest.await;
import static com.galvovia.newfreetv.PurchaseScreenTest.idle;
import static com.galvovia.newfreetv.PurchaseScreenTest.logged;
import static com.galvovia.newfreetv.PurchaseScreenTest.shows;
import static com.galvovia.newfreetv.PurchaseScreenTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.billing.BillingConnection;
import app.billing.ProductDetails;
import app.ui.PurchaseLauncher;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.IInAppBillingService;
import com.android.vending.billing.InAppBillingService;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The purchase flow and its error branches, and onResume acknowledging purchases. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    static final String THANKS = "구매 해 주셔서 감사합니다.\n앱을 다시 시작하면 혜택이 적용됩니다.";
    /**
     * Shown whenever a billing step fails in a way the buyer can retry; the restore tests also
     * expect it when the billing service cannot be bound.
     */
    static final String AGAIN = "잠시 후 다시 시도해 주세요.";
    private Application app;

    @Before
    public void setUp() {
        // Every test reads and writes the shared preferences of the Application that Host.install
        // returns.
        app = Host.install();
    }

    /** Taps the purchase button and completes the purchase on the store's screen, as the buyer would. */
    static void buy(PurchaseActivity activity, String productId) throws Exception {
        activity.purchaseButton.performClick();
        // The store's screen is started after the billing calls finish, so the test polls until an
        // Intent is queued instead of reading it at once.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), screen.getComponent().getClassName());
        // The captured Intent is replayed into a real ProxyBillingActivity before pendingProductId
        // is checked, so the assertion sees the product that this launch carried.
        Robolectric.buildActivity(ProxyBillingActivity.class, screen).setup();
        assertEquals(productId, InAppBillingService.pendingProductId());
        String token = InAppBillingService.completePurchase(activity);
        // Completion, acknowledgement and the "subscribe" write happen asynchronously, so both the
        // service-side flag and the preference are polled together before anything else is
        // asserted.
        await(() -> InAppBillingService.find(token).optBoolean("acknowledged")
                && "type:1".equals(activity.csPrefs.getString("subscribe", null)));
        // The expected value is the four-letter string "null"; a missing key would return a real
        // null here and fail the comparison.
        assertEquals("null", activity.csPrefs.getString("expiryDate", null));
        assertTrue(activity.csPrefs.getBoolean("subscribeType", false));
        assertTrue(shows(activity, THANKS));
    }

    /** A billing service that fails every call, or answers none until the call is cancelled. */
    static IInAppBillingService brokenService(boolean hangs) {
        // A single handler answers every method of the interface, so the client fails on whichever
        // call it makes first.
        return (IInAppBillingService) Proxy.newProxyInstance(PurchaseFlowTest.class.getClassLoader(),
                new Class<?>[] {IInAppBillingService.class}, (proxy, method, args) -> {
                    if (!hangs) {
                        throw new IllegalStateException("service died");
                    }
                    try {
                        // In hanging mode the call blocks for up to 60 seconds of real time;
                        // re-setting the interrupt flag lets a cancelling caller still see the
                        // interruption.
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    return null;
                });
    }

    @Test
    public void storedYearlyProductIsBoughtAcknowledgedAndThanked() throws Exception {
        // The stored productPremium id decides which product the button buys, which is why buy
        // then expects "premium" as the pending product.
        app.getSharedPreferences("doPurchase", 0).edit().putString("productPremium", "premium").apply();
        InAppBillingService.addProduct("premium", "subs", "연간 구독", "₩18,900");
        buy(start(), "premium");
    }

    @Test
    public void purchaseNotAllowedShowsTheStoredText() {
        app.getSharedPreferences("doPurchase", 0).edit().putString("purchaseAble", "점검 중입니다").apply();
        InAppBillingService.addProduct("yearly", "subs", "연간 구독", "₩18,900");
        PurchaseActivity activity = start();
        activity.purchaseButton.performClick();
        assertTrue(shows(activity, "점검 중입니다"));
        // Advancing the looper a second gives any delayed launch time to be queued, so the two
        // null checks really prove nothing started.
        idle(1000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(InAppBillingService.pendingProductId());
    }

    @Test
    public void monthlyPlanNotSoldAsksToTryAgain() throws Exception {
        InAppBillingService.addProduct("yearly", "subs", "연간 구독", "₩18,900");
        PurchaseActivity activity = start();
        // Only "yearly" is registered, so picking the monthly plan makes the product query come
        // back without the wanted product.
        activity.monthlyLayout.performClick();
        activity.purchaseButton.performClick();
        await(() -> shows(activity, AGAIN));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void productQueryFailuresAskToTryAgain() throws Exception {
        InAppBillingService.addProduct("yearly", "subs", "연간 구독", "₩18,900");
        PurchaseActivity activity = start();
        BillingConnection client = activity.billingClient;
        // Each click below meets exactly one fault: a field is changed, the logged line is
        // checked, and the field is put back before the next step.
        client.state = 0;
        activity.purchaseButton.performClick();
        // No await here: a fault in the connection state is logged before performClick returns.
        assertTrue(logged("reason=2, operation=7, response=-1"));
        assertTrue(shows(activity, AGAIN));
        client.state = 2;
        client.productDetailsSupported = false;
        activity.purchaseButton.performClick();
        assertTrue(logged("reason=20, operation=7, response=-2"));
        client.productDetailsSupported = true;
        IInAppBillingService store = client.service.binder;
        client.service.binder = brokenService(false);
        activity.purchaseButton.performClick();
        // The throwing binder is called on a billing thread, so this log line has to be polled.
        await(() -> logged("reason=43, operation=7, response=6"));
        client.service.binder = brokenService(true);
        activity.purchaseButton.performClick();
        // The hanging binder never answers, so the timeout must be logged within these 29 seconds
        // of looper time.
        idle(29000);
        assertTrue(logged("reason=24, operation=7, response=-3"));
        // Putting the working binder back leaves the activity's connection usable again.
        client.service.binder = store;
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void acknowledgeFailuresGiveNoPremium() throws Exception {
        String token = InAppBillingService.addPurchase(app.getPackageName(), "yearly", "subs", 0, true, true);
        PurchaseActivity activity = start();
        BillingConnection client = activity.billingClient;
        // The token "x" is unknown to the service; the Purchase built on the next call has no
        // purchaseToken at all, which fails with a different reason.
        Purchase unknown = new Purchase("{\"productId\":\"yearly\",\"acknowledged\":false,\"purchaseToken\":\"x\"}");
        client.state = 0;
        activity.acknowledgePurchase(unknown);
        assertTrue(logged("reason=2, operation=3, response=-1"));
        client.state = 2;
        activity.acknowledgePurchase(new Purchase("{\"productId\":\"yearly\",\"acknowledged\":false}"));
        assertTrue(logged("reason=26, operation=3, response=5"));
        client.acknowledgeSupported = false;
        activity.acknowledgePurchase(unknown);
        assertTrue(logged("reason=27, operation=3, response=-2"));
        client.acknowledgeSupported = true;
        activity.acknowledgePurchase(unknown);
        await(() -> logged("reason=23, operation=3, response=8"));
        IInAppBillingService store = client.service.binder;
        client.service.binder = brokenService(true);
        activity.acknowledgePurchase(unknown);
        idle(29000);
        assertTrue(logged("reason=24, operation=3, response=-3"));
        client.service.binder = store;
        // Already acknowledged (an owned one the store would accept): nothing is sent.
        activity.acknowledgePurchase(new Purchase(InAppBillingService.find(token).toString()));
        // The real sleep lets billing threads run and the idle drains their posted callbacks, so a
        // late success would surface before the negative assertions.
        Thread.sleep(200);
        idle(1000);
        // None of the calls above may grant premium: no "subscribe" value is written and the
        // thanks text is never shown.
        assertNull(activity.csPrefs.getString("subscribe", null));
        assertFalse(shows(activity, THANKS));
    }

    @Test
    public void launchFailuresReachNoPurchaseScreen() throws Exception {
        PurchaseActivity activity = start();
        BillingConnection client = activity.billingClient;
        ArrayList<ProductDetails> yearly = new ArrayList<>();
        // One subs product with a single offer carrying the offer token "o", enough for
        // onProductDetails to reach the launch checks below.
        yearly.add(new ProductDetails(new JSONObject().put("productId", "yearly").put("type", "subs")
                .put("subscriptionOfferDetails", new org.json.JSONArray().put(new JSONObject().put("offerIdToken", "o")))
                .toString()));
        PurchaseLauncher launcher = new PurchaseLauncher(activity);
        BillingConnection.ServiceLink link = client.service;
        client.service = null;
        launcher.onProductDetails(yearly);
        // Asserted directly: each launch check logs before onProductDetails returns.
        assertTrue(logged("reason=12, operation=2, response=-1"));
        client.service = link;
        client.state = 1;
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=2, operation=2, response=6"));
        client.state = 2;
        client.supportsSubscriptions = false;
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=9, operation=2, response=-2"));
        client.supportsSubscriptions = true;
        client.supportsOfferTokens = false;
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=21, operation=2, response=-2"));
        client.supportsOfferTokens = true;
        client.supportsProductDetails = false;
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=20, operation=2, response=-2"));
        client.supportsProductDetails = true;
        // Not sold by the store.
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=23, operation=2, response=4"));
        IInAppBillingService store = client.service.binder;
        client.service.binder = brokenService(false);
        launcher.onProductDetails(yearly);
        assertTrue(logged("reason=5, operation=2, response=6"));
        client.service.binder = store;
        // Every check failed before launch, so no store screen was ever started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resumeAcknowledgesOnlyUnacknowledgedPurchases() throws Exception {
        String bought = InAppBillingService.addPurchase(app.getPackageName(), "yearly", "subs", 0, true, false);
        String pending = InAppBillingService.addPurchase(app.getPackageName(), "monthly", "subs", 0, true, false);
        // The service's record is changed after it is added, so the second purchase counts as
        // pending (purchaseState 4).
        InAppBillingService.find(pending).put("purchaseState", 4);
        // The first resume comes before the store is bound; coming back (from the store's screen) queries.
        ActivityController<PurchaseActivity> screen = Robolectric.buildActivity(PurchaseActivity.class).setup();
        // Draining the looper lets the binding finish before pause and resume trigger the purchase
        // query.
        ShadowLooper.idleMainLooper();
        PurchaseActivity activity = screen.pause().resume().get();
        await(() -> InAppBillingService.find(bought).optBoolean("acknowledged") && shows(activity, THANKS));
        assertEquals("type:1", activity.csPrefs.getString("subscribe", null));
        // The pending purchase is left unacknowledged, even though the owned one on the same
        // resume was acknowledged.
        assertFalse(InAppBillingService.find(pending).optBoolean("acknowledged"));
    }
}
