/*
 * Small replacement for the photo filter library, which is not served here: one preview, its
 * filter (none for the unfiltered entry) and the name shown under it.
 */
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
    public String filterName;
}
