/*
 * Small replacement for the photo filter library, which is not served here: a named colour filter
 * that maps every pixel through a 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset).
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public class Filter {
    private final String name;
    private final float[] matrix;

    public Filter(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public String getName() {
        return name;
    }

    /** Returns a filtered copy; the given bitmap is left as it is. */
    public Bitmap processFilter(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] in = new float[4];
        int[] out = new int[4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            in[0] = (p >> 16) & 0xff;
            in[1] = (p >> 8) & 0xff;
            in[2] = p & 0xff;
            in[3] = p >>> 24;
            for (int row = 0; row < 4; row++) {
                float v = matrix[row * 5 + 4];
                for (int col = 0; col < 4; col++) {
                    v += matrix[row * 5 + col] * in[col];
                }
                out[row] = Math.max(0, Math.min(255, Math.round(v)));
            }
            pixels[i] = (out[3] << 24) | (out[0] << 16) | (out[1] << 8) | out[2];
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }
}
