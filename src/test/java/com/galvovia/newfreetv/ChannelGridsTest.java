/*
 * Checks the six channel groups under Robolectric, both as grids on the home page and as the
 * screens the drawer opens. HOME, SCREENS and COUNTS are parallel arrays, so index i names the
 * same group in all three. Each test starts from a new MainActivity obtained through
 * MainActivityTest.start in setUp and opens pages through the drawer as a user would. tap() checks
 * that tapping a tile shows the announce toast and fires ACTION_VIEW for that tile's url, which is
 * read from the adapter by reflection. The last test measures text for real to check that no tile
 * label is cut.
 */
package com.galvovia.newfreetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.channellist.ChannelItem;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelGridsTest {
    /** terr, comp, cable, radio, internet, replay: home's grids and the drawer's screens. */
    private static final int[] HOME = {R.id.recyclerView_terr_home, R.id.recyclerView_comp_home,
            R.id.recyclerView_cable_home, R.id.recyclerView_radio_home, R.id.recyclerView_internet_home,
            R.id.recyclerView_replay_home};
    private static final int[] SCREENS = {R.id.nav_terr, R.id.nav_comp, R.id.nav_cable, R.id.nav_radio,
            R.id.nav_internet, R.id.nav_replay};
    /**
     * Expected tile counts per group; for example, index 2 (cable) expects 45 tiles on both its
     * home grid and its screen.
     */
    private static final int[] COUNTS = {3, 6, 45, 7, 5, 15};
    private MainActivity activity;

    @Before
    public void setUp() {
        Host.install();
        activity = MainActivityTest.start();
    }

    /**
     * getField finds only public fields, so the adapter's items and a page's recyclerView must
     * stay public for these tests to read them.
     */
    private static Object field(Object owner, String name) throws Exception {
        return owner.getClass().getField(name).get(owner);
    }

    /**
     * Reads the adapter's public items list, which backs the tiles position by position.
     */
    private static List<?> items(RecyclerView grid) throws Exception {
        return (List<?>) field(grid.getAdapter(), "items");
    }

    /** Taps the drawer item, as the user does, and returns the grid of the page it shows. */
    private RecyclerView open(int item) throws Exception {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Runs the navigation that the tap posted, so the new page is attached before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        // The nav host's primary navigation fragment is the page currently shown.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (RecyclerView) field(page, "recyclerView");
    }

    /** Taps the tile: the announce toast, then ACTION_VIEW of that tile's channel page. */
    private void tap(RecyclerView grid, View tile) throws Exception {
        // The toast record is reset so that getTextOfLatestToast reflects only this tap.
        ShadowToast.reset();
        // performClick returns true only when a click listener was called.
        assertTrue(tile.performClick());
        assertEquals(activity.getString(R.string.announce_home), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so each tap checks its own start.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The tile's adapter position picks the item whose url the intent must carry; for example,
        // the last cable tile checks item 44.
        String url = ((ChannelItem) items(grid).get(grid.getChildAdapterPosition(tile))).url;
        assertEquals(url, opened.getDataString());
    }

    @Test
    public void channelHomeShowsSixWholeGridsAndTapsOpenTheirPages() throws Exception {
        for (int i = 0; i < HOME.length; i++) {
            RecyclerView grid = activity.findViewById(HOME[i]);
            assertEquals(COUNTS[i], grid.getAdapter().getItemCount());
            // Every tile is laid out inside the grid's own height: the page scrolls, not the grid.
            assertEquals(COUNTS[i], grid.getChildCount());
            // Because the child count equals the item count, every tile is bound, and child
            // COUNTS[i]-1 is the last tile.
            View last = grid.getChildAt(COUNTS[i] - 1);
            assertTrue(last.getBottom() <= grid.getHeight());
            tap(grid, grid.getChildAt(0));
            tap(grid, last);
        }
    }

    @Test
    public void channelScreensListTheirChannelsAndTapsOpenTheirPages() throws Exception {
        // Home's terrestrial list, compared below item by item with the terr screen's list.
        List<?> homeTerr = items(activity.findViewById(R.id.recyclerView_terr_home));
        for (int i = 0; i < SCREENS.length; i++) {
            RecyclerView grid = open(SCREENS[i]);
            assertEquals(COUNTS[i], grid.getAdapter().getItemCount());
            // Only terr (index 0) is checked for matching urls, across its 3 items.
            if (i == 0) {
                for (int k = 0; k < COUNTS[0]; k++) {
                    assertEquals(((ChannelItem) homeTerr.get(k)).url, ((ChannelItem) items(grid).get(k)).url);
                }
            }
            tap(grid, grid.getChildAt(0));
            // The last tile is reached by scrolling, as the user does, and shows in the page.
            grid.scrollToPosition(COUNTS[i] - 1);
            // Idling lets the RecyclerView lay out after scrollToPosition, so a view holder for
            // the last position exists.
            ShadowLooper.idleMainLooper();
            View last = grid.findViewHolderForAdapterPosition(COUNTS[i] - 1).itemView;
            // requestRectangleOnScreen asks the tile's ancestors to scroll until the whole tile is
            // visible; true makes the scroll immediate instead of animated.
            last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
            ShadowLooper.idleMainLooper();
            Rect box = new Rect(0, 0, last.getWidth(), last.getHeight());
            ViewGroup page = activity.findViewById(R.id.nav_host_fragment_content_main);
            // Maps the tile's box into the page's coordinates, adding every offset and scroll
            // between the two, so the box can be compared with the page height.
            page.offsetDescendantRectToMyCoords(last, box);
            // A top at or below 0 and a bottom within the page height mean the whole tile shows on
            // the page.
            assertTrue(box.top >= 0 && box.bottom <= page.getHeight());
            tap(grid, last);
        }
    }

    /** Whether the tile's labels show their whole text: every line fits in the label and the tile. */
    private static boolean labelsWhole(ViewGroup tile) {
        // Only the tile's direct TextView children are checked.
        for (int i = 0; i < tile.getChildCount(); i++) {
            if (tile.getChildAt(i) instanceof TextView) {
                TextView label = (TextView) tile.getChildAt(i);
                Layout layout = label.getLayout();
                // The layout's last line shows, through its end offset and ellipsis count, whether
                // all of the text was laid out.
                int last = layout.getLineCount() - 1;
                // Fails when the last line ends before the text does (cut by a line limit), when
                // that line is ellipsized, when the lines are taller than the label's content
                // height, or when the label reaches below the tile.
                if (layout.getLineEnd(last) != label.getText().length() || layout.getEllipsisCount(last) > 0
                        || layout.getHeight() > label.getHeight() - label.getTotalPaddingTop() - label.getTotalPaddingBottom()
                        || label.getBottom() > tile.getHeight()) {
                    return false;
                }
            }
        }
        return true;
    }

    /** With real text measuring on a 360 dp wide screen, no tile label on home or a channel screen is cut. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void tileLabelsShowWholeOnHomeAndChannelScreens() throws Exception {
        // The home grids lay out all their tiles at once, so every child is checked without
        // scrolling, and each tile must also fit within the grid's height.
        for (int id : HOME) {
            RecyclerView grid = activity.findViewById(id);
            for (int k = 0; k < grid.getChildCount(); k++) {
                ViewGroup tile = (ViewGroup) grid.getChildAt(k);
                assertTrue(labelsWhole(tile) && tile.getBottom() <= grid.getHeight());
            }
        }
        for (int i = 0; i < SCREENS.length; i++) {
            RecyclerView grid = open(SCREENS[i]);
            for (int k = 0; k < COUNTS[i]; k++) {
                // Each position is scrolled to and laid out before it is checked, since a screen's
                // grid binds only tiles near the visible area.
                grid.scrollToPosition(k);
                ShadowLooper.idleMainLooper();
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, which is why the scroll and idle come first.
                assertTrue(labelsWhole((ViewGroup) grid.findViewHolderForAdapterPosition(k).itemView));
            }
        }
    }
}
