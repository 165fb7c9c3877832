/*
 * Checks SplashActivity's choice between opening MainActivity at once and first loading an AdMob
 * interstitial. It then checks how MainActivity shows that ad or its own AppLovin one, retries
 * failed loads and shows the purchase popup. splash() drives the splash until it starts
 * MainActivity, and that intent is handed to MainActivity so the preloaded ad reaches it.
 * started(), popup() and firstRunDone() read back the started activity, the popup's visibility and
 * the first-run flag. Tests set InterstitialAd.nextLoadError and MaxInterstitialAd.nextLoadError
 * to force the next load to fail, and idle() moves the looper clock forward to reach delayed shows
 * and retries.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.InterstitialAdCallback;
import app.ui.MultiEncoder;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The splash screen and the ads in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndAdsTest {
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /** Starts the splash and waits (its worker thread loads the ad) until it starts MainActivity. */
    private Intent splash() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Up to 500 rounds of 10 ms, about 5 s in all: the real sleep lets the worker thread
        // progress, and idling runs what it posted to the main looper. If nothing starts in time,
        // next stays null and the check below fails with a NullPointerException.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent started(android.app.Activity activity, Class<?> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call looks
        // at the next start, or gets null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int popup(MainActivity main) {
        return main.findViewById(R.id.purchasePopup).getVisibility();
    }

    private boolean firstRunDone() {
        return app.getSharedPreferences("firstRunning", Context.MODE_PRIVATE).getBoolean("firstRunning", false);
    }

    @Test
    public void freshInstallShowsToastLoadsInterstitialAndHandsItToMain() throws Exception {
        Intent next = splash();
        assertEquals("짧은 광고 후 앱으로 이동됩니다 :)", ShadowToast.getTextOfLatestToast());
        assertTrue(next.getBooleanExtra("isAdLoaded", false));
        // The splash leaves the loaded AdMob ad in MultiEncoder.instance.delegate; its unit id
        // must be the one from resources.
        InterstitialAd ad = (InterstitialAd) MultiEncoder.instance.delegate;
        assertEquals(app.getString(R.string.admob_interstitial_unit_id), ad.adUnitId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // MainActivity takes that same ad object, shows it at once through AdActivity and creates
        // no AppLovin ad.
        assertEquals(ad, main.interstitialAd);
        started(main, AdActivity.class);
        assertNull("no AppLovin ad beside the preloaded one", main.maxInterstitialAd);
    }

    @Test
    public void splashBranches() throws Exception {
        // Any restore or subscription flag, or a cleared referrer flag: MainActivity at once, no ad.
        for (String flag : new String[]{"referrer", "developerRestore", "playStoreRestore", "purchaseRestore", "subscribeType"}) {
            // Each round starts from an empty "cs" with a single flag: "referrer" is written
            // false, every other flag true, e.g. "subscribeType" true.
            app.getSharedPreferences("cs", Context.MODE_PRIVATE).edit().clear()
                    .putBoolean(flag, !flag.equals("referrer")).commit();
            ShadowToast.reset();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Intent next = started(splash, MainActivity.class);
            assertTrue(flag, next.getBooleanExtra("isAdLoaded", false));
            assertNull(flag, ShadowToast.getLatestToast());
            assertTrue(splash.isFinishing());
        }
        // None of the five branches began an ad load, since MultiEncoder.instance was never set.
        assertNull(MultiEncoder.instance);

        // A failed load still opens MainActivity, which then takes the AppLovin path.
        app.getSharedPreferences("cs", Context.MODE_PRIVATE).edit().clear().commit();
        InterstitialAd.nextLoadError = new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
        Intent next = splash();
        assertFalse(next.getBooleanExtra("isAdLoaded", true));
        assertTrue(MultiEncoder.instance == null || MultiEncoder.instance.delegate == null);
    }

    @Test
    public void appLovinInterstitialShownOnceThenHiddenShowsPopup() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("isAdLoaded", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(main.maxInterstitialAd);
        assertTrue(main.maxInterstitialAd.isReady());
        assertNull("shown a second after loading", shadowOf(main).getNextStartedActivity());
        idle(1000);
        // Building the started AdActivity makes its finish() reach MainActivity as the ad being
        // hidden.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started(main, AdActivity.class)).setup().get();
        assertEquals(View.GONE, popup(main));

        ad.finish();
        assertEquals(View.VISIBLE, popup(main));
        assertTrue(firstRunDone());
        // Hiding loads the next ad, which is not shown by itself.
        shadowOf(main).clearNextStartedActivities();
        idle(2000);
        assertTrue(main.maxInterstitialAd.isReady());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every task that falls due within
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void appLovinLoadFailuresBackOffExponentiallyUpTo64s() {
        MaxInterstitialAd.nextLoadError = new MaxError(204, "No fill");
        Intent intent = new Intent(app, MainActivity.class).putExtra("isAdLoaded", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // The retry count sets the wait: count 1 gives 2 s, count 2 gives 4 s, and count 7 would
        // give 128 s but is capped at 64 s.
        assertEquals(1, main.retryCount);
        assertTrue("a failure runs the first-run check", firstRunDone());

        // Robolectric's clock may have run on a few ms since the failure: hence the margins.
        MaxInterstitialAd.nextLoadError = new MaxError(204, "No fill");
        idle(1900);
        assertEquals(1, main.retryCount);
        idle(200);
        assertEquals("retried after 2 s", 2, main.retryCount);

        // The retry waits 4 s; with six failures behind it, the next wait is capped at 64 s.
        main.retryCount = 6;
        MaxInterstitialAd.nextLoadError = new MaxError(204, "No fill");
        idle(4000);
        assertEquals(7, main.retryCount);
        idle(63700);
        assertEquals(7, main.retryCount);
        idle(300);
        assertEquals("a load resets the backoff", 0, main.retryCount);
    }

    @Test
    public void admobInterstitialDismissedRunsFirstRunThenPopupAt60Percent() throws Exception {
        // Feeding splash()'s intent in gives MainActivity the preloaded AdMob ad, which it shows
        // at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, splash()).setup().get();
        Intent adIntent = started(main, AdActivity.class);
        // Showing the ad again fails: neither first-run check nor popup.
        main.interstitialAd.show(main);
        ShadowLooper.idleMainLooper();
        assertFalse(firstRunDone());

        Robolectric.buildActivity(AdActivity.class, adIntent).setup().get().finish();
        assertTrue(firstRunDone());
        assertEquals("the first run hides the popup", View.GONE, popup(main));

        int shown = 0;
        // Each trial hides the popup and calls the dismissal callback directly. At 60% the
        // expected count is 180 of 300, with a standard deviation near 8.5, so the bounds 131 to
        // 229 leave almost six deviations on each side.
        for (int i = 0; i < 300; i++) {
            main.findViewById(R.id.purchasePopup).setVisibility(View.GONE);
            new InterstitialAdCallback(main).onAdDismissedFullScreenContent();
            shown += popup(main) == View.VISIBLE ? 1 : 0;
        }
        assertTrue("shown " + shown + " of 300", shown > 130 && shown < 230);
    }
}
