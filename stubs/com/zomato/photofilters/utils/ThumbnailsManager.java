/*
 * Small replacement for the photo filter library, which is not served here: it collects previews
 * and applies each one's filter to its image.
 */
package com.zomato.photofilters.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final List<ThumbnailItem> thumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem thumbnailItem) {
        thumbs.add(thumbnailItem);
    }

    public static void clearThumbs() {
        thumbs.clear();
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        List<ThumbnailItem> processed = new ArrayList<>();
        for (ThumbnailItem thumb : thumbs) {
            if (thumb.filter != null) {
                thumb.image = thumb.filter.processFilter(thumb.image);
            }
            processed.add(thumb);
        }
        return processed;
    }
}
