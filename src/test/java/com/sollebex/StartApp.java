/*
 * Launches the app in Robolectric as a user would and saves a picture of its home screen. It
 * starts the launcher activity named by the package manager and grants whatever permissions that
 * start asked for. It then waits out the first-run loading dialog, lays out the window and prints
 * the visible texts and the tile count. Last, it draws the window into target/home.png.
 */
package com.sollebex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host: not part of the test run (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the started class follows the app's
        // launcher entry and not a fixed name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // Allow, as a user would, what the start asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // The first run loads the team list behind a progress dialog.
        while (((MainActivity) home).pd.isShowing()) {
            // The loop has no limit: it polls every 20 ms and runs the main looper until
            // MainActivity's dialog closes.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = home.getWindow().getDecorView();
        // Measures and lays out the decor view at its own size, exactly, so that every view has
        // its place before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        print(root);
        // Native graphics mode lets draw() fill real ARGB_8888 pixels for the PNG.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE together with all its
     * children. It prints each TextView's text and the recylerview's child count.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view.getId() == R.id.recylerview) {
            System.out.println("league tiles: " + ((ViewGroup) view).getChildCount());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
