package com.sollebex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user would, screen to screen. */
class App {
    static DatabaseHandler db() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher activity, allows what it asks for and waits for the first-run load. */
    static MainActivity startHome() throws InterruptedException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sollebex");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        if (shadowOf(home).getLastRequestedPermission() != null) {
            shadowOf(RuntimeEnvironment.getApplication())
                    .grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
            shadowOf(home).getNextStartedActivity();
        }
        while (home.pd.isShowing()) {
            Thread.sleep(10);
            idle();
        }
        return home;
    }

    /** A finger down and up on the middle of the view, sent to its window as a user's tap is. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Builds the activity that the given one started, checking that it is of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks an entry of the spinner in the dialog shown last. */
    static void choose(int position) {
        ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinner)).setSelection(position);
        idle();
    }

    /** The texts of the given view in each shown row of a list. */
    static List<String> texts(RecyclerView list, int id) {
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Makes a kit through the template and edit screens, as if the team and kit type were picked. */
    static void saveKit(String league, String team, int kittype) {
        DatabaseHandler db = db();
        db.addteamcatselect(league);
        db.addteamselect(team);
        db.addkittheme(kittype >= 4 ? "2" : "1");
        db.addkittype(kittype + "");
        Select_theme theme = Robolectric.buildActivity(Select_theme.class).setup().get();
        theme.lytselecttheme.performClick();
        View save = follow(theme, Image_Edit.class).findViewById(R.id.save);
        save.performClick();
    }
}
