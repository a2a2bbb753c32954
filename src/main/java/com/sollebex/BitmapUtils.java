package com.sollebex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Reads an image from the assets, scaled to width x height; null when it can't be read.
     */
    public static Bitmap getBitmapFromAssets(Context context, String fileName, int width, int height) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, width, height, true);
        } catch (IOException e) {
            return null;
        }
    }
}
