/*
 * Robolectric tests of MainActivity's visible behaviour: bar colour and toolbar, drawer contents,
 * the no-network dialog, exit on a second back press, the purchase popup and the first-run
 * permission request with its reset of the restore flags. Each test starts from Host.install in
 * setUp and builds the activity through start, which drains the main looper so posted work such as
 * dialogs and snackbars has run before any assertion. shows searches the window's view tree for
 * displayed text. setFlags and assertFlags write and read the three restore preferences by their
 * file names and keys.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Runtime notification permission that checkFirstRun is expected to request when it is not
     * granted.
     */
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";
    /**
     * Application prepared by Host.install; used for string resources and for shadows of system
     * services and permissions.
     */
    private Application app;

    @Before
    public void setUp() {
        app = Host.install();
    }

    /** MainActivity as SplashActivity starts it once its ad is loaded (the ad parts are checked elsewhere). */
    static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isAdLoaded", true);
        // setup drives the activity through create, start, postCreate, resume and visible, so the
        // layout and the first-run work of onCreate have run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs tasks that the lifecycle posted to the main looper, such as showing the network
        // dialog, before the caller inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Whether a shown TextView of the window reads text (snackbars and the screens' labels). */
    static boolean shows(View view, String text) {
        // An invisible view hides its whole subtree, so no child is searched even if the child's
        // own visibility is VISIBLE.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals compares characters, so styled text (a Spanned) with the same characters
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views, so the
        // cast inside runs only on groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mainScreenShowsToolbarDrawerVersionAndBarColour() {
        MainActivity activity = start();
        int bars = activity.getColor(R.color.bars);
        assertEquals(bars, activity.getWindow().getStatusBarColor());
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals(getString(R.string.menu_home), activity.getSupportActionBar().getTitle().toString());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Expected count of items in the drawer menu, including any group or section items the
        // menu holds.
        assertEquals(11, nav.getMenu().size());
        // Version label read from the drawer header, which is inflated as header 0.
        assertEquals("Ver.1.5.9", ((TextView) nav.getHeaderView(0)
                .findViewById(R.id.textView_navHeader_appVersion)).getText().toString());
        assertTrue(nav.getMenu().findItem(R.id.nav_home).isChecked());
        // Connected: no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private String getString(int id) {
        return app.getString(id);
    }

    @Test
    public void noNetworkDialogOffersOkAndSettings() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the mobile network as disconnected before the activity exists, so its connectivity
        // check during creation finds no connection and shows the dialog.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        MainActivity activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(getString(R.string.internet_info), shadowOf(dialog).getTitle().toString());
        assertEquals(getString(R.string.internet_exp), shadowOf(dialog).getMessage().toString());
        assertEquals(getString(R.string.setting), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button labelled with R.string.setting must start the wireless settings
        // screen; the looper is idled so the click handler has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The screen goes on behind the dialog; OK only closes it.
        activity = start();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(getString(R.string.okay), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinWindowExitsOnceShowsHint() {
        MainActivity activity = start();
        // Exact text of the snackbar hint that the first press must show; shows compares it
        // character for character.
        String hint = "뒤로가기를 한번 더 누르면 종료됩니다.";
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        assertTrue(shows(activity.getWindow().getDecorView(), hint));
        // A press after the 3.5 s window only re-arms it.
        activity.lastBackPressTime = System.currentTimeMillis() - 3600;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(System.currentTimeMillis() - activity.lastBackPressTime < 1000);
        // 3000 ms ago is inside the 3500 ms window, so this press counts as the second one and the
        // activity finishes.
        activity.lastBackPressTime = System.currentTimeMillis() - 3000;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fabShowsPurchasePopupCloseHidesPurchaseOpensPurchaseScreen() {
        MainActivity activity = start();
        View popup = activity.findViewById(R.id.purchasePopup);
        assertEquals(View.GONE, popup.getVisibility());
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        activity.findViewById(R.id.button_purchasepopup_close).performClick();
        assertEquals(View.GONE, popup.getVisibility());
        // Closing the popup must not start any screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.fab).performClick();
        activity.findViewById(R.id.button_purchasepopup_purchase).performClick();
        // The purchase button both hides the popup and starts PurchaseActivity.
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(PurchaseActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunAsksNotificationPermissionAndClearsRestoreFlagsOnce() {
        MainActivity activity = start();
        // All three restore flags are set true first, so the test can see checkFirstRun clear
        // them.
        setFlags(activity, true);
        // The fab opens the purchase popup here, so the assertion below shows that checkFirstRun
        // hides it.
        activity.findViewById(R.id.fab).performClick();
        activity.checkFirstRun();
        assertEquals(View.GONE, activity.findViewById(R.id.purchasePopup).getVisibility());
        // Kept to compare by identity later: a second run must not make any new permission
        // request.
        Object asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(NOTIFY, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFlags(activity, false);
        // The firstRunning preference is written true by the first run; checkFirstRun relies on it
        // to skip the work on later runs.
        assertTrue(activity.getSharedPreferences("firstRunning", 0).getBoolean("firstRunning", false));

        // Later runs leave everything as it is.
        setFlags(activity, true);
        activity.checkFirstRun();
        // Flags set true after the first run stay true, because the second call finds firstRunning
        // already set.
        assertFlags(activity, true);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void firstRunWithPermissionGrantedAsksNothing() {
        // Granted before the activity starts, so checkFirstRun finds the permission and makes no
        // request, yet still clears the flags.
        shadowOf(app).grantPermissions(NOTIFY);
        MainActivity activity = start();
        setFlags(activity, true);
        activity.checkFirstRun();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFlags(activity, false);
    }

    private static void setFlags(MainActivity activity, boolean value) {
        // commit writes synchronously, so the values are stored before checkFirstRun reads them in
        // the same thread.
        activity.developerRestorePrefs.edit().putBoolean("developerRestore", value).commit();
        activity.playStoreRestorePrefs.edit().putBoolean("playStoreRestore", value).commit();
        activity.purchasePrefs.edit().putBoolean("purchaseRestore", value).commit();
    }

    private static void assertFlags(MainActivity activity, boolean value) {
        // Each flag is read back by its file name and key, with !value as default, so a missing
        // key fails the check just as a wrong value does; purchasePrefs is the file "doPurchase".
        assertEquals(value, activity.getSharedPreferences("developerRestore", 0).getBoolean("developerRestore", !value));
        assertEquals(value, activity.getSharedPreferences("playStoreRestore", 0).getBoolean("playStoreRestore", !value));
        assertEquals(value, activity.getSharedPreferences("doPurchase", 0).getBoolean("purchaseRestore", !value));
    }
}
