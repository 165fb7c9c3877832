/*
 * Supplies the helpers the other purchase tests share, and tests the look and behaviour of the
 * purchase screen itself. start builds the activity and drains the main looper. await alternates
 * real sleeps with looper time until a condition driven by billing threads holds. logged searches
 * the "BillingLogger" log tag, and shows drains the looper before searching the window's views for
 * a text. The tests check the default prices, the promotion pager turning every three seconds, the
 * button's shader changing, the colours of the chosen plan, the info toggle, the contact mail and
 * closing the screen.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Shader;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The purchase screen (prices, promotion slider, plan selection, info, contact us, close, button). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScreenTest {

    @Before
    public void setUp() {
        Host.install();
    }

    /** PurchaseActivity as the purchase popup starts it, connected to the store stand-in. */
    static PurchaseActivity start() {
        // setup runs create, start, resume and visible; draining the looper then runs the work
        // those callbacks posted.
        PurchaseActivity activity = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper (10 ms a step) until the billing threads have made the condition true. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep and 10 ms of looper time, so about 5 seconds of each
        // before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }

    static void idle(long ms) {
        // Only the main looper moves; threads outside it need real time, which is why await also
        // sleeps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Whether the billing client logged a failure with this "reason=.., operation=.., response=..". */
    static boolean logged(String failure) {
        // Matches a substring anywhere in any message under the tag, so a fragment such as
        // "reason=2, operation=7, response=-1" is enough.
        return ShadowLog.getLogsForTag("BillingLogger").stream().anyMatch(item -> item.msg.contains(failure));
    }

    /** Whether a shown TextView of the activity's window (screen or snackbar) reads text. */
    static boolean shows(Activity activity, String text) {
        // The looper is drained first so that texts posted as snackbars are on screen before the
        // search.
        ShadowLooper.idleMainLooper();
        return MainActivityTest.shows(activity.getWindow().getDecorView(), text);
    }

    private static void text(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    private static void colour(String expected, TextView... views) {
        for (TextView view : views) {
            assertEquals(Color.parseColor(expected), view.getCurrentTextColor());
        }
    }

    private static int background(View view) {
        // Identifies the drawable by the resource id it was inflated from, which is compared with
        // the R.drawable ids below.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void defaultPricesSlideEveryThreeSecondsAndButtonGlows() {
        // Measured before start, so the page times below count from before the screen was created.
        long created = SystemClock.uptimeMillis();
        PurchaseActivity activity = start();
        text("18,900 / 년", activity.annualPriceText);
        text("1,900 / 월", activity.monthlyPriceText);
        // 22,800 is 1,900 times 12; the divided price is 18,900 divided by 12, which is 1,575.
        text("￦22,800", activity.annualCanceledPriceText);
        text("12개월 (￦1,575/원)", activity.annualDividedPriceText);
        // The cancel line crosses the whole cancelled price.
        assertTrue(activity.annualCanceledPriceText.getWidth() > 0);
        // The cancel line's layout must match the laid-out width of the cancelled price exactly.
        assertEquals(activity.annualCanceledPriceText.getWidth(), activity.annualCancelLineLayout.getWidth());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.indicator_purchase_promotion)).getChildCount());
        List<String> turns = new ArrayList<>();
        activity.promotionViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                // Each turn is labelled page@second, with the elapsed time rounded to the nearest
                // second; for example, page 1 at 3,004 ms becomes "1@3".
                turns.add(page + "@" + Math.round((SystemClock.uptimeMillis() - created) / 1000.0));
            }
        });
        // The band swept once while the screen opened; it sweeps again after its rest.
        Shader band = activity.purchaseButton.paint.getShader();
        // One hundred steps of 100 ms give 10 seconds of looper time, in small enough steps to let
        // each delayed turn fire close to its second.
        for (int i = 0; i < 100; i++) {
            idle(100);
        }
        assertNotSame(band, activity.purchaseButton.paint.getShader());
        // With three pages the pager wraps from page 2 back to 0, turning every 3 seconds.
        assertEquals(Arrays.asList("1@3", "2@6", "0@9"), turns.subList(0, 3));
    }

    @Test
    public void planSelectionSwitchesColoursAndButtonText() {
        PurchaseActivity a = start();
        a.monthlyLayout.performClick();
        assertEquals(R.drawable.button_purchase_selected, background(a.monthlyLayout));
        assertEquals(R.drawable.button_purchase_unselected, background(a.annualLayout));
        colour("#FFFFFF", a.monthlyIntervalText, a.monthlyKrwText, a.monthlyPriceText);
        colour("#808080", a.annualIntervalText, a.annualKrwText, a.annualPriceText);
        // With the monthly plan chosen, the annual extras use a darker grey than when the annual
        // plan is chosen again below.
        colour("#313131", a.annualCanceledPriceText, a.annualDividedPriceText);
        text("계속", a.purchaseText);
        a.annualLayout.performClick();
        assertEquals(R.drawable.button_purchase_selected, background(a.annualLayout));
        assertEquals(R.drawable.button_purchase_unselected, background(a.monthlyLayout));
        colour("#FFFFFF", a.annualIntervalText, a.annualKrwText, a.annualPriceText);
        colour("#808080", a.annualCanceledPriceText, a.annualDividedPriceText, a.monthlyPriceText);
        text("7일 무료체험 시작하기", a.purchaseText);
    }

    @Test
    public void infoTogglesContactUsWritesMailAndCloseFinishes() {
        PurchaseActivity activity = start();
        assertEquals(View.GONE, activity.infoDetailLayout.getVisibility());
        activity.infoLayout.performClick();
        assertEquals(View.VISIBLE, activity.infoDetailLayout.getVisibility());
        activity.infoLayout.performClick();
        assertEquals(View.GONE, activity.infoDetailLayout.getVisibility());
        activity.contactUsText.performClick();
        // Contact us starts a SENDTO Intent with bare "mailto:" data and the subject as an extra.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("구독 문의", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        activity.closeImageView.performClick();
        assertTrue(activity.isFinishing());
    }
}
