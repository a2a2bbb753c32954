/*
 * Robolectric tests follow the kit-making path: the create dialog, the Premier League list in
 * Sublist1, the kit-type dialog, Select_theme's template pager, writing the kit PNG under
 * DlKIT/maker and opening Image_Edit. Image_Edit's filter strip and its save into My Kits are
 * tested too. Native graphics mode gives the bitmaps real pixels, so the tests can compare single
 * pixels. The filters come from the stub FilterPack and ThumbnailsManager, so the names and pixel
 * changes checked here are theirs. The last test makes sure that filter work started by a screen
 * can end after that screen has gone, with no uncaught exception.
 */
package com.sollebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.photofilters.utils.ThumbnailsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MakeKitTest {

    /** Opens Sublist1 for the Premier League from the home screen's create dialog. */
    private Sublist1 premierLeagueTeams() throws Exception {
        MainActivity home = App.startHome();
        home.footer.performClick();
        App.idle();
        App.choose(2);
        return App.follow(home, Sublist1.class);
    }

    @Test
    public void kitTypeStoresThemeAndTypeAndTemplatesStopAtTheEnds() throws Exception {
        Sublist1 teams = premierLeagueTeams();
        // Each case is {kit-type entry, expected theme, template count}. Entry 4 must store theme
        // 2 and type 4 and give 3 templates, so ten forward taps stop at position 2. Entry 1 gives
        // theme 1 and 6 templates and stops at 5.
        int[][] cases = {{4, 2, 3}, {1, 1, 6}};
        for (int[] c : cases) {
            // Row 1 is tapped on each round and must store "5" as the chosen team.
            teams.list.getAdapter().getView(1, null, teams.list).performClick();
            App.idle();
            assertEquals("5", App.db().getteamselect());
            App.choose(0);
            // Entry 0 of the kit-type dialog starts no activity, so the dialog is still there for
            // the real choice.
            assertNull(shadowOf(teams).getNextStartedActivity());
            App.choose(c[0]);
            assertEquals(c[1] + "", App.db().getkittheme());
            assertEquals(c[0] + "", App.db().getkittype());
            Select_theme theme = App.follow(teams, Select_theme.class);
            // A back tap on the first template must leave the position (read as normalid + goalid)
            // at 0.
            App.tap(theme.moveback);
            assertEquals(0, theme.normalid + theme.goalid);
            // Ten taps are more than either template count, so the position must stop at the last
            // template.
            for (int i = 0; i < 10; i++) {
                App.tap(theme.movenext);
            }
            assertEquals(c[2] - 1, theme.normalid + theme.goalid);
            // The list screen is resumed by hand before the next case instead of being built
            // again.
            teams.onResume();
        }
    }

    @Test
    public void templateTapAsksForStorageThenWritesTheKitAndOpensImageEdit() throws Exception {
        Sublist1 teams = premierLeagueTeams();
        teams.list.getAdapter().getView(0, null, teams.list).performClick();
        App.idle();
        App.choose(5);
        Select_theme theme = App.follow(teams, Select_theme.class);
        theme.movenext.performClick();
        File kit = new File(Environment.getExternalStorageDirectory(), "DlKIT/maker/5_4.png");

        // With storage denied, the tap must write nothing and ask for WRITE_EXTERNAL_STORAGE
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        theme.lytselecttheme.performClick();
        assertFalse(kit.exists());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(theme).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any activity started so far, so the assertNull below sees only what the next tap
        // starts.
        shadowOf(theme).getNextStartedActivity();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Moving the maker folder aside makes the write fail, so the app must show
        // Tempvariable.tempproblem and start nothing.
        kit.getParentFile().renameTo(new File(kit.getParentFile().getPath() + "-gone"));
        theme.lytselecttheme.performClick();
        assertEquals(Tempvariable.tempproblem, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(theme).getNextStartedActivity());

        // The folder is put back before the tap that must succeed.
        new File(kit.getParentFile().getPath() + "-gone").renameTo(kit.getParentFile());
        theme.lytselecttheme.performClick();
        Bitmap written = BitmapFactory.decodeFile(kit.getPath());
        assertEquals(512, written.getWidth());
        assertEquals(512, written.getHeight());
        Bitmap template = BitmapFactory.decodeResource(theme.getResources(), R.raw.goal_2);
        // The template's top-left pixel must match the written kit's centre pixel at (256, 256).
        assertEquals(template.getPixel(0, 0), written.getPixel(256, 256));
        App.follow(theme, Image_Edit.class);
    }

    @Test
    public void imageEditFiltersTheKitAndSavesItToMyKits() throws Exception {
        App.startHome();
        // As saveThreeKits in MyKitsAndGalleryTest says, these arguments save Liverpool's home
        // kit, which the save below checks by name.
        App.saveKit("2", "6", 1);
        Image_Edit edit = Robolectric.buildActivity(Image_Edit.class).setup().get();
        RecyclerView strip = ((FiltersListFragment) edit.getSupportFragmentManager()
                .findFragmentById(R.id.filters_list)).recyclerView;
        // Polls up to 200 times at 10 ms each (about 2 s), running the main looper between waits,
        // until the strip has at least one entry.
        for (int i = 0; i < 200 && strip.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            App.idle();
        }
        // Gives the rest of the strip a further 100 ms and one more looper pass after the first
        // entry appears.
        Thread.sleep(100);
        App.idle();
        List<String> names = App.texts(strip, R.id.filter_name);
        // Normal (no filter) comes first, then the stub pack's filters in their list order.
        assertEquals(Arrays.asList("Normal", "Mono", "Invert", "Warm"), names.subList(0, 4));
        assertEquals(5, strip.getAdapter().getItemCount());

        // The preview's pixel at (100, 100) is the baseline. Mono must change it, Normal must
        // restore it, and the Invert result is what the saved file must hold.
        int plain = shown(edit).getPixel(100, 100);
        strip.getChildAt(1).performClick();
        assertNotEquals(plain, shown(edit).getPixel(100, 100));
        strip.getChildAt(0).performClick();
        assertEquals(plain, shown(edit).getPixel(100, 100));
        strip.getChildAt(2).performClick();
        int inverted = shown(edit).getPixel(100, 100);

        edit.findViewById(R.id.save).performClick();
        // getmykit gives three entries per kit with the file path third, the same layout that the
        // 3 * k + 2 stride in MyKitsAndGalleryTest reads.
        List<String> kits = App.db().getmykit();
        assertEquals(Arrays.asList("Liverpool", "1"), kits.subList(0, 2));
        File saved = new File(kits.get(2));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DlKIT/kits"), saved.getParentFile());
        // The saved name starts with team and kit type joined by underscores, and further text
        // follows.
        assertTrue(saved.getName().startsWith("Liverpool_Home Kit_"));
        assertEquals(inverted, BitmapFactory.decodeFile(saved.getPath()).getPixel(100, 100));
    }

    @Test
    public void leavingImageEditBeforeItsFiltersAreReadyLetsTheirWorkFinish() throws Exception {
        App.startHome();
        App.saveKit("2", "6", 1);
        // A one-slot array lets the lambda record an exception thrown on any thread without a
        // handler of its own.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        FiltersListFragment strip;
        // Holds the filter work back until the screen is gone.
        synchronized (ThumbnailsManager.class) {
            ActivityController<Image_Edit> edit = Robolectric.buildActivity(Image_Edit.class).setup();
            strip = (FiltersListFragment) edit.get().getSupportFragmentManager().findFragmentById(R.id.filters_list);
            // The screen is paused, stopped and destroyed while the class lock is still held.
            edit.pause().stop().destroy();
        }
        // The poll also stops as soon as an exception is recorded, so a crash fails fast instead
        // of waiting 2 s.
        for (int i = 0; i < 200 && crash[0] == null && strip.mAdapter.getItemCount() == 0; i++) {
            Thread.sleep(10);
            App.idle();
        }
        // The old handler is put back before asserting, so a failed assert does not leave it
        // replaced.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertNull(crash[0]);
        // The fragment's adapter is read directly because the strip's views went away with the
        // activity.
        assertEquals(5, strip.mAdapter.getItemCount());
    }

    /**
     * Assumes the preview ImageView holds a BitmapDrawable and returns its bitmap.
     */
    private static Bitmap shown(Image_Edit edit) {
        View image = edit.findViewById(R.id.image_preview);
        return ((BitmapDrawable) ((android.widget.ImageView) image).getDrawable()).getBitmap();
    }
}
