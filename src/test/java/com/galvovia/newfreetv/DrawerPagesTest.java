/*
 * Exercises MainActivity's drawer and the pages that are not channel grids under Robolectric. It
 * covers navigation, title and checked-item updates, Up behaviour, FAQ toggles, the two forms'
 * database writes and their failure path, and the app-info page's status text and share intent.
 * open() taps a drawer item and settle() finishes the drawer's slide; report() reads back the
 * single entry under "Report Center". Each test starts from a new MainActivity obtained through
 * MainActivityTest.start in setUp.
 */
package com.galvovia.newfreetv;

import static com.galvovia.newfreetv.MainActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.galvovia.newfreetv.ui.appinfo.appinfoFragment;
import com.galvovia.newfreetv.ui.faq.faqFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerPagesTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Host.install();
        activity = MainActivityTest.start();
    }

    /** Taps the drawer item, as the user does, and returns the page it shows. */
    private Fragment open(int item) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // openDrawer was called without animation, so the drawer is open at once and can be
        // asserted without settling.
        assertTrue(drawerOpen());
        // Triggers the menu item as a tap would.
        nav.getMenu().performIdentifierAction(item, 0);
        // The drawer closes after a selection, and that slide is finished before the page is read.
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private NavController nav() {
        // The controller is looked up from the host each time, so it reflects the current back
        // stack.
        return Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
    }

    /** Runs the drawer's slide to its end, as the frames after the tap would. */
    private void settle() {
        // Runs posted work first, so the close slide has begun.
        ShadowLooper.idleMainLooper();
        // Moves Robolectric's clock one second forward, well past the slide's length, so the next
        // computeScroll finds the slide finished.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // computeScroll advances DrawerLayout's drag helper; with the clock past the end, it moves
        // the drawer to its final place.
        activity.findViewById(R.id.drawer_layout).computeScroll();
        // Runs the callbacks that follow the end of the slide.
        ShadowLooper.idleMainLooper();
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void drawerOpensEveryScreenAndUpOpensDrawerOnHome() {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // Page names in menu order. The i-th item must have the entry name nav_ plus the page
        // name, for example nav_faq, and must open a fragment class named faqFragment.
        String[] pages = {"home", "terr", "comp", "cable", "radio", "internet", "replay", "faq", "cs", "report", "appinfo"};
        for (int i = 0; i < pages.length; i++) {
            int id = menu.getItem(i).getItemId();
            assertEquals("nav_" + pages[i], activity.getResources().getResourceEntryName(id));
            Fragment page = open(id);
            assertEquals(pages[i] + "Fragment", page.getClass().getSimpleName());
            // The current destination id equals the menu item id, so the menu and the navigation
            // graph share ids.
            assertEquals(id, nav().getCurrentDestination().getId());
            assertTrue(menu.getItem(i).isChecked());
            // The toolbar title is compared as text with the menu item's title.
            assertEquals(menu.getItem(i).getTitle().toString(), activity.getSupportActionBar().getTitle().toString());
            assertFalse(drawerOpen());
        }
        // Off home, Up goes back; on home it opens the drawer.
        assertTrue(activity.onSupportNavigateUp());
        // One Up from appinfo, the last page opened, must land on nav_home and not on the page
        // opened before appinfo.
        assertEquals(R.id.nav_home, nav().getCurrentDestination().getId());
        assertFalse(drawerOpen());
        // The result of this call is not checked; the slide is settled before the drawer is
        // asserted open.
        activity.onSupportNavigateUp();
        settle();
        assertTrue(drawerOpen());
    }

    @Test
    public void faqEntriesToggleAndTurnArrowBackReturns() throws Exception {
        faqFragment faq = (faqFragment) open(R.id.nav_faq);
        View root = faq.getView();
        // Two rounds over the ten entries: round 1 opens each entry (GONE to VISIBLE), and round 2
        // closes it again.
        for (int round = 1; round <= 2; round++) {
            for (int n = 1; n <= 10; n++) {
                // Views are looked up by built names, such as script3_faq and title3_faq.
                View script = root.findViewById(id("script" + n + "_faq"));
                assertEquals(round == 1 ? View.GONE : View.VISIBLE, script.getVisibility());
                root.findViewById(id("title" + n + "_faq")).performClick();
                assertEquals(round == 1 ? View.VISIBLE : View.GONE, script.getVisibility());
                // The public rotationN field grows by 180 per tap instead of flipping back, so it
                // reads 180 after round 1 and 360 after round 2.
                assertEquals(180 * round, faqFragment.class.getField("rotation" + n).getInt(faq));
            }
        }
        // button_faq must navigate back to nav_home.
        root.findViewById(R.id.button_faq).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_home, nav().getCurrentDestination().getId());
    }

    private int id(String name) {
        // getIdentifier returns 0 for a name that has no id.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** The one report under "Report Center", read back from the database. */
    private Map<String, Object> report() {
        // A one-element array lets the anonymous listener hand its value out, since captured
        // locals must be effectively final.
        Object[] value = new Object[1];
        // Reads the whole Report Center node once.
        FirebaseDatabase.getInstance().getReference("Report Center").addListenerForSingleValueEvent(
                new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        // Idling the main looper lets a callback posted there run before value[0] is read.
        ShadowLooper.idleMainLooper();
        Map<String, Object> center = (Map<String, Object>) value[0];
        // There must be exactly one child: the report the test has just sent.
        assertEquals(1, center.size());
        String key = center.keySet().iterator().next();
        // The key must have a timestamp shape: four digits, two digits and two digits separated by
        // dashes, a space, then three two-digit groups separated by colons. The key itself is the
        // failure message.
        assertTrue(key, key.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        return (Map<String, Object>) center.get(key);
    }

    /**
     * Replaces the field's whole text.
     */
    private void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void csFormSendsFieldsWithStatus() {
        // commit() writes synchronously, so the value is in csPrefs before the page sends it.
        activity.csPrefs.edit().putString("subscribe", "type:2").commit();
        View root = open(R.id.nav_cs).getView();
        type(root, R.id.textView_cscenter_title, "제목");
        type(root, R.id.textView_cscenter_email, "a@b.c");
        type(root, R.id.textView_cscenter_contents, "내용");
        root.findViewById(R.id.button_cscenter_check).performClick();
        ShadowLooper.idleMainLooper();
        // The report's fields must be the typed texts, unchanged.
        Map<String, Object> sent = report();
        assertEquals("제목", sent.get("title"));
        assertEquals("a@b.c", sent.get("email"));
        assertEquals("내용", sent.get("contents"));
        // status must be the whole csPrefs map, as returned by getAll() when the assertion runs.
        assertEquals(activity.csPrefs.getAll(), sent.get("status"));
        // The success text is checked across the window's views through MainActivityTest.shows.
        assertTrue(shows(root.getRootView(), activity.getString(R.string.toast_send_success)));
    }

    @Test
    public void reportFormSendsAsTypedEvenEmpty() {
        View root = open(R.id.nav_report).getView();
        type(root, R.id.title_report, "버그");
        root.findViewById(R.id.button_report).performClick();
        ShadowLooper.idleMainLooper();
        Map<String, Object> sent = report();
        assertEquals("버그", sent.get("title"));
        // The script field was never typed in, yet it is still sent, as empty text.
        assertEquals("", sent.get("script"));
        assertEquals(activity.csPrefs.getAll(), sent.get("status"));
        assertTrue(shows(root.getRootView(), activity.getString(R.string.toast_send_success)));
    }

    @Test
    public void failedWritesShowSendFailure() {
        // Every send in this test meets the error set here, so both forms must show
        // toast_send_fail.
        FirebaseDatabase.getInstance().setError(new DatabaseError(-24, "offline"));
        String fail = activity.getString(R.string.toast_send_fail);
        View cs = open(R.id.nav_cs).getView();
        cs.findViewById(R.id.button_cscenter_check).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(cs.getRootView(), fail));

        // Goes back to home through the drawer before opening the report page.
        open(R.id.nav_home);
        View report = open(R.id.nav_report).getView();
        report.findViewById(R.id.button_report).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(report.getRootView(), fail));
    }

    @Test
    public void appInfoThanksCountsSharesAndShowsStatus() {
        // Four booleans and two strings are committed before the page opens, so it reads them when
        // it is created.
        activity.csPrefs.edit().putBoolean("referrer", false).putBoolean("developerRestore", true)
                .putBoolean("playStoreRestore", false).putBoolean("purchaseRestore", true)
                .putString("subscribe", "type:3").putString("expiryDate", "2030-01-02").commit();
        appinfoFragment info = (appinfoFragment) open(R.id.nav_appinfo);
        // Opening the page shows the thank-you toast.
        assertEquals(activity.getString(R.string.toast_thankyou), ShadowToast.getTextOfLatestToast());
        View root = info.getView();
        // The status text joins the four booleans as digits in the order referrer,
        // developerRestore, playStoreRestore, purchaseRestore, with false as 0 and true as 1,
        // giving 0101. It then appends the subscribe and expiryDate strings with no separator.
        assertEquals("0101type:32030-01-02",
                ((TextView) root.findViewById(R.id.appinfo_textView_checkInstallerPackageName)).getText().toString());
        TextView version = root.findViewById(R.id.appinfo_textView_version);
        assertEquals("Ver.1.5.9", version.getText().toString());
        // Two taps on the version label leave the fragment's public counter at 2.
        version.performClick();
        version.performClick();
        assertEquals(2, info.counter);

        root.findViewById(R.id.appinfo_button_share).performClick();
        // Sharing goes through a chooser. The wrapped ACTION_SEND intent is in EXTRA_INTENT, and
        // its text must end with the package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
    }
}
