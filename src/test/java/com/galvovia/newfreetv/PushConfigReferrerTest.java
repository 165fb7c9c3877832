/*
 * Checks under Robolectric how MainActivity reads Remote Config and the install referrer when it
 * starts, and how MyFirebaseMessagingService turns incoming messages into notifications. Every
 * test begins with Host.install() and keeps the Application it returns. main() then builds
 * MainActivity with "isAdLoaded" set, and push() feeds the messaging service one MESSAGING_EVENT
 * intent. Results are read back from the "cs" and "doPurchase" preferences, from fields of
 * main.billingClient and from the shadowed NotificationManager, so the activity or service must
 * have run before any assertion.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Remote Config, the install referrer and push notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushConfigReferrerTest {
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /** MainActivity as the splash opens it for a user who sees no ads. */
    private MainActivity main() {
        Intent intent = new Intent(app, MainActivity.class).putExtra("isAdLoaded", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idling the main looper runs what MainActivity queued during setup, so values it writes
        // on that looper are in place when the caller asserts.
        ShadowLooper.idleMainLooper();
        return main;
    }

    private SharedPreferences cs() {
        return app.getSharedPreferences("cs", Context.MODE_PRIVATE);
    }

    /**
     * Extras come as key, value pairs: push("channel", "kbs1") puts one extra, and an odd count
     * throws ArrayIndexOutOfBoundsException on the missing value.
     */
    private NotificationManager push(String... extras) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // create() then startCommand(0, 1) delivers the intent as one start command with flags 0
        // and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void remoteConfigDefaultsAndServerValuesReachDoPurchase() {
        FirebaseRemoteConfig.getInstance().setServerValue("yearlyPrice", "15900");
        main();
        // prefs.getAll() must equal this map exactly, types included: the server string "15900"
        // must arrive as the int 15900, while purchaseAble stays the string "true".
        Map<String, Object> expected = new HashMap<>();
        expected.put("purchaseAble", "true");
        expected.put("yearlyPrice", 15900);
        expected.put("monthlyPrice", 1900);
        expected.put("productPremium", "yearly");
        expected.put("productMonthly", "monthly");
        SharedPreferences prefs = app.getSharedPreferences("doPurchase", Context.MODE_PRIVATE);
        assertEquals(expected, prefs.getAll());

        // No fetch interval: the next start fetches the server's new value.
        FirebaseRemoteConfig.getInstance().setServerValue("yearlyPrice", "12900");
        main();
        assertEquals(12900, prefs.getInt("yearlyPrice", 0));
    }

    @Test
    public void referrerCheckStoresWhetherPlayStoreInstalledTheApp() {
        MainActivity main = main();
        assertTrue(cs().getBoolean("referrer", false));
        // Once the check ends, its binding is gone: the billing client keeps no service connection
        // and exactly one connection has been unbound.
        assertNull(main.billingClient.serviceConnection);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());

        // With an installer other than the store, the next start overwrites the flag with false;
        // the default true keeps a missing key from passing.
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.sideload");
        main();
        assertFalse(cs().getBoolean("referrer", true));
    }

    @Test
    public void referrerSetupFailuresStoreNothing() {
        Intent bind = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                .setComponent(new ComponentName(Host.STORE, GetInstallReferrerService.class.getName()));
        PackageInfo store = new PackageInfo();
        store.packageName = Host.STORE;
        store.versionCode = 80837299;
        // The cases run in order and build on each other. The first installs the store with
        // versionCode 80837299. The second raises it by one and makes the referrer component
        // unbindable. The third also removes what resolves the bind intent.
        String[] cases = {"old Play Store", "bind blocked", "no service"};
        for (String failure : cases) {
            if (failure.equals("old Play Store")) {
                shadowOf(app.getPackageManager()).installPackage(store);
            } else if (failure.equals("bind blocked")) {
                store.versionCode = 80837300;
                shadowOf(app.getPackageManager()).installPackage(store);
                shadowOf(app).declareComponentUnbindable(bind.getComponent());
            } else {
                shadowOf(app.getPackageManager()).removeResolveInfosForIntent(bind, Host.STORE);
            }
            MainActivity main = main();
            // contains() is false only if no value at all was written, neither true nor false.
            assertFalse(failure, cs().contains("referrer"));
            assertEquals(failure, 0, main.billingClient.state);
        }
    }

    @Test
    public void pushWithNotificationPostsItOpeningMainActivity() throws Exception {
        // Title and body under the gcm.notification keys make this a message that carries a
        // notification.
        NotificationManager manager = push("gcm.notification.title", "새 채널", "gcm.notification.body", "추가되었습니다");
        NotificationChannel channel = manager.getNotificationChannel("FirebaseCloudMessaging");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("FirebaseCloudMessaging", notification.getChannelId());
        assertEquals("새 채널", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("추가되었습니다", notification.extras.getString(Notification.EXTRA_TEXT));

        // Sending the content intent must start MainActivity, which the shadowed application
        // records.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void dataOnlyPushPostsNothing() {
        // Only a data extra and no gcm.notification keys, so nothing may be posted.
        NotificationManager manager = push("channel", "kbs1");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
