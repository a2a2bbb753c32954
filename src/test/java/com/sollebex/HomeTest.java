/*
 * Robolectric tests drive the home screen through App's helpers and check what it shows, what it
 * stores in the database that App.db() returns and which screen it opens next. The first test
 * covers first start: the loading dialog, the DlKIT folders with their .nomedia markers, the
 * stored defaults, the team rows and the two-column grid of eight tiles. It then starts a second
 * MainActivity on the same database, and that start finds the teams already stored and shows no
 * dialog. The other tests tap a league tile, each popup menu entry, the create footer's dialog and
 * back.
 */
package com.sollebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void firstStartMakesFoldersStoresDefaultsLoadsTeamsAndShowsEightTiles() throws Exception {
        MainActivity home = App.startHome();
        // The first start shows its progress dialog, and the test reads the dialog's message as
        // text.
        assertTrue(ShadowDialog.getShownDialogs().contains(home.pd));
        assertEquals("Loading Team List...", shadowOf(home.pd).getMessage().toString());
        File root = new File(Environment.getExternalStorageDirectory(), "DlKIT");
        // The empty name stands for the root itself, so DlKIT, DlKIT/maker and DlKIT/kits must
        // each hold a .nomedia file.
        for (String folder : new String[]{"", "maker", "kits"}) {
            assertTrue(new File(new File(root, folder), ".nomedia").isFile());
        }
        DatabaseHandler db = App.db();
        assertEquals("1", db.getteamselect());
        // The width is stored as a string, so adding "" turns the pixel count into text before
        // comparing.
        assertEquals(home.getResources().getDisplayMetrics().widthPixels + "", db.getscreenwidth());
        // Integer division runs before the multiply, so a list of 30 entries expects 30 / 3 * 2 =
        // 20 stored rows.
        assertEquals(Team_List.teamlist.length / 3 * 2, db.getteamlist1().size());
        assertEquals(3 * 3, db.getkitimages("2").size());
        assertEquals(8, home.recylerview.getChildCount());
        assertEquals(2, ((GridLayoutManager) home.recylerview.getLayoutManager()).getSpanCount());

        // A second start finds the teams in place and loads nothing again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(ShadowDialog.getShownDialogs().contains(again.pd));
        assertEquals(Team_List.teamlist.length / 3 * 2, db.getteamlist1().size());
    }

    @Test
    public void leagueTileNamedOnItsWordOpensThatLeaguesTeamsAndBackCloses() throws Exception {
        MainActivity home = App.startHome();
        // The fourth tile (index 3) is taken from the laid-out children and must read La Liga.
        TextView league = home.recylerview.getChildAt(3).findViewById(R.id.name);
        assertEquals("La Liga", league.getText().toString());
        App.tap(league);
        Sublist teams = App.follow(home, Sublist.class);
        assertEquals("La Liga - Teams", teams.text.getText().toString());
        assertEquals(3, teams.list.getAdapter().getCount());
        assertEquals("Barcelona", name(teams.list, 0));
        App.tap(teams.back);
        assertTrue(teams.isFinishing());
    }

    @Test
    public void popupMenuOpensMyKitsMyGalleryAndShare() throws Exception {
        MainActivity home = App.startHome();
        String[] opens = {My_Kits.class.getName(), Kit_User_Gallery.class.getName(), Intent.ACTION_CHOOSER};
        // The popup is tapped again on each round, and the latest popup window is read, so entry i
        // is clicked on a freshly opened menu.
        for (int i = 0; i < 3; i++) {
            App.tap(home.popup);
            ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            assertEquals(3, menu.getChildCount());
            menu.getChildAt(i).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // The first two entries name a target class, while the share entry goes out as a
            // chooser and so is checked by its action.
            assertEquals(opens[i], i < 2 ? next.getComponent().getClassName() : next.getAction());
            if (i == 2) {
                // The chooser carries the real share intent under EXTRA_INTENT, and its text must
                // mention the kit.
                Intent share = next.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("DreamLeague Kit"));
            }
        }
    }

    @Test
    public void createDialogOpensTheChosenLeaguesTeamsButEntryZeroStays() throws Exception {
        MainActivity home = App.startHome();
        home.footer.performClick();
        App.idle();
        // Entry 0 of the create dialog starts no activity, and the dialog takes a further choice.
        App.choose(0);
        assertNull(shadowOf(home).getNextStartedActivity());
        App.choose(2);
        Sublist1 teams = App.follow(home, Sublist1.class);
        // Entry 2 stores "2" as the chosen category and opens Sublist1 headed Premier League.
        assertEquals("2", App.db().getteamcatselect());
        assertEquals("Premier League - Teams", teams.text.getText().toString());
        assertEquals("Arsenal", name(teams.list, 0));
        assertTrue(!home.dialog.isShowing());
    }

    @Test
    public void backClosesTheHomeScreen() throws Exception {
        MainActivity home = App.startHome();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /**
     * Builds the row straight from the adapter with no view to reuse and reads its teamname text,
     * so it works whether or not the list has laid out that row.
     */
    static String name(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.teamname)).getText().toString();
    }
}
