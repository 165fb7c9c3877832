/*
 * Tests the two restore paths of PurchaseActivity: restoring from Play through the billing
 * service, and restoring with a code read from the "Restore Code" node of the Firebase database.
 * Both paths are judged by restored. It requires the flag to be set both in a preferences file
 * named after the flag and in the "cs" file. The Play test then buys through the same screen to
 * show that the connection opened for restore still serves purchases.
 */
package com.galvovia.newfreetv;

import static com.galvovia.newfreetv.PurchaseScreenTest.await;
import static com.galvovia.newfreetv.PurchaseScreenTest.shows;
import static com.galvovia.newfreetv.PurchaseScreenTest.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;

import com.android.vending.billing.InAppBillingService;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Restore from Play and restore by promotion code. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRestoreTest {
    /**
     * Second line of the thanks text; both restore paths show it on success.
     */
    private static final String RESTART = "앱을 다시 시작하면 혜택이 적용됩니다.";
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /**
     * True only when both files hold the flag: a preferences file named name under key name, and
     * the "cs" file under the same key.
     */
    private boolean restored(String name) {
        return app.getSharedPreferences(name, 0).getBoolean(name, false)
                && app.getSharedPreferences("cs", 0).getBoolean(name, false);
    }

    @Test
    public void restoreFromPlayNeedsAnOwnedPurchase() throws Exception {
        PurchaseActivity activity = start();
        // A pending purchase (purchaseState 4) is not paid yet: it restores nothing.
        String pending = InAppBillingService.addPurchase(app.getPackageName(), "yearly", "subs", 0, true, false);
        InAppBillingService.find(pending).put("purchaseState", 4);
        activity.restorePurchaseText.performClick();
        await(() -> shows(activity, "복원할 구매 내역이 없습니다."));
        assertFalse(app.getSharedPreferences("cs", 0).getBoolean("playStoreRestore", false));
        // A second, owned purchase for the same product is what makes the next restore succeed.
        InAppBillingService.addPurchase(app.getPackageName(), "yearly", "subs", 0, true, true);
        activity.restorePurchaseText.performClick();
        await(() -> restored("playStoreRestore"));
        assertTrue(shows(activity, RESTART));
        // The restore connection now serves the screen: a purchase through it is still acknowledged.
        InAppBillingService.addProduct("monthly", "subs", "월간 구독", "₩1,900");
        activity.monthlyLayout.performClick();
        PurchaseFlowTest.buy(activity, "monthly");
    }

    @Test
    public void restoreWithoutBillingServiceAsksToTryAgain() throws Exception {
        PurchaseActivity activity = start();
        // Making the billing action unbindable means restore never connects, and it must fall back
        // to the try-again text.
        shadowOf(app).declareActionUnbindable(InAppBillingService.ACTION_BIND);
        activity.restorePurchaseText.performClick();
        await(() -> shows(activity, PurchaseFlowTest.AGAIN));
        assertFalse(app.getSharedPreferences("cs", 0).getBoolean("playStoreRestore", false));
    }

    /**
     * Clicks the promotion code link, types code into the dialog's field, confirms, waits for
     * answer and checks that the field was cleared.
     */
    private static void enter(PurchaseActivity activity, String code, String answer) throws Exception {
        activity.promotionCodeText.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText field = dialog.findViewById(R.id.editText_dialog);
        field.setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> shows(activity, answer));
        assertTrue(field.getText().toString().isEmpty());
    }

    @Test
    public void promotionCodeAnswersTrueFalseMissingAndCancelled() throws Exception {
        DatabaseReference codes = FirebaseDatabase.getInstance().getReference("Restore Code");
        // Codes map to true for a usable code and false for a spent one; a code with no entry,
        // like "NOPE", gets its own message.
        codes.child("GIFT").setValue(true);
        codes.child("USED").setValue(false);
        PurchaseActivity activity = start();
        enter(activity, "NOPE", "입력 된 코드가 올바르지 않습니다.");
        enter(activity, "USED", "만료된 코드입니다.");
        assertFalse(restored("developerRestore"));
        enter(activity, "GIFT", RESTART);
        assertTrue(restored("developerRestore"));
        // A code serves once.
        enter(activity, "GIFT", "만료된 코드입니다.");
        FirebaseDatabase.getInstance().setError(new DatabaseError(-4, "Network error"));
        // With the database failing, the message is the retry text followed by "DatabaseError: "
        // and the error's message.
        enter(activity, "GIFT", "잠시 후 다시 시도 해 주세요.\nDatabaseError: Network error");
    }
}
