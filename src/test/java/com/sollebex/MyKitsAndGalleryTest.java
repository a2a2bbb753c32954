/*
 * Robolectric tests on a 1000dp-high screen check the My_Kits list and the Kit_User_Gallery grid
 * after saving three kits. The list shows kits newest first, filters them with its spinner and
 * keeps its rows when offline, and back sends the user home. The gallery reads the kit files from
 * disk newest first and skips .nomedia. Both screens' create footers open the chosen league's
 * teams.
 */
package com.sollebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyKitsAndGalleryTest {

    /** Saves three kits through the app, oldest first: Liverpool home, Chelsea goalkeeper, Arsenal home. */
    private void saveThreeKits() throws Exception {
        App.startHome();
        App.saveKit("2", "6", 1);
        App.saveKit("2", "5", 4);
        App.saveKit("2", "4", 1);
    }

    @Test
    public void myKitsListsNewestFirstFiltersByKitTypeAndGoesBackHome() throws Exception {
        saveThreeKits();
        My_Kits kits = Robolectric.buildActivity(My_Kits.class).setup().get();
        // Rows come out in the reverse of save order, so Arsenal (saved last) leads.
        assertEquals(Arrays.asList("Arsenal", "Chelsea", "Liverpool"), App.texts(kits.recylerview, R.id.team));
        assertEquals("Goalkeeper Home Kit", App.texts(kits.recylerview, R.id.kittype).get(1));

        // Spinner position 1 keeps the two home kits, and position 4 keeps only the goalkeeper
        // kit.
        kits.spinner.setSelection(1);
        assertEquals(Arrays.asList("Arsenal", "Liverpool"), App.texts(kits.recylerview, R.id.team));
        kits.spinner.setSelection(4);
        assertEquals(Arrays.asList("Chelsea"), App.texts(kits.recylerview, R.id.team));
        // Resuming must keep the current filter and not reset to all kits.
        kits.onResume();
        assertEquals(Arrays.asList("Chelsea"), App.texts(kits.recylerview, R.id.team));
        kits.spinner.setSelection(0);
        assertEquals(3, App.texts(kits.recylerview, R.id.team).size());

        kits.onBackPressed();
        Intent home = shadowOf(kits).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flag is tested by masking, because other flags may be set as well.
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Test
    public void myKitsOfflineShowsTheNoticeAndKeepsTheList() throws Exception {
        saveThreeKits();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        My_Kits kits = Robolectric.buildActivity(My_Kits.class).setup().get();
        // The network is dropped after setup, and the notice appears only on the onResume that
        // follows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        kits.onResume();
        assertEquals(View.VISIBLE, kits.nointernet.getVisibility());
        assertEquals(3, App.texts(kits.recylerview, R.id.team).size());
    }

    @Test
    public void galleryShowsEveryKitFileNewestFirstButNotNomedia() throws Exception {
        saveThreeKits();
        // The folder listing is taken once: three kit files plus the .nomedia marker.
        File[] files = new File(App.db().getmykit().get(2)).getParentFile().listFiles();
        List<String> saved = App.db().getmykit();
        // Saved within the same moment: give each kit its own time, the newest the latest.
        for (int k = 0; k < 3; k++) {
            // k = 0 is the newest kit (Arsenal) and gets 1,000,000,000,000 ms. Chelsea gets 60,000
            // ms less, and Liverpool 120,000 ms less.
            new File(saved.get(3 * k + 2)).setLastModified(1_000_000_000_000L - k * 60_000L);
        }
        assertEquals(4, files.length);
        Kit_User_Gallery gallery = Robolectric.buildActivity(Kit_User_Gallery.class).setup().get();
        // The gallery orders by file time, so it must show the same order the list does even
        // though .nomedia sits in the folder.
        assertEquals(Arrays.asList("Arsenal", "Chelsea", "Liverpool"), App.texts(gallery.recylerview, R.id.team));
        assertEquals(Arrays.asList("Home Kit", "Goalkeeper Home Kit", "Home Kit"),
                App.texts(gallery.recylerview, R.id.kittype));
    }

    @Test
    public void createFooterOfMyKitsAndMyGalleryOpensTheChosenLeaguesTeams() throws Exception {
        App.startHome();
        Activity[] screens = {Robolectric.buildActivity(My_Kits.class).setup().get(),
                Robolectric.buildActivity(Kit_User_Gallery.class).setup().get()};
        for (Activity screen : screens) {
            screen.findViewById(R.id.footer).performClick();
            App.idle();
            // Entry 0 starts nothing, then entry 6 must open Serie A's teams on each screen.
            App.choose(0);
            assertEquals(null, shadowOf(screen).getNextStartedActivity());
            App.choose(6);
            assertEquals("Serie A - Teams", App.follow(screen, Sublist1.class).text.getText().toString());
        }
    }
}
