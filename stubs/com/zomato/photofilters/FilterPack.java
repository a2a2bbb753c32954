/*
 * Small replacement for the photo filter library, which is not served here: the pack of named
 * colour filters.
 */
package com.zomato.photofilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;
import java.util.List;

public class FilterPack {
    /**
     * This stub ignores the context and builds eight filters, each from one fixed colour matrix,
     * unlike the library, whose pack builds its filters from sub-filters.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Mono", new float[]{
                0.30f, 0.59f, 0.11f, 0, 0,
                0.30f, 0.59f, 0.11f, 0, 0,
                0.30f, 0.59f, 0.11f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("Invert", new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("Warm", new float[]{
                1.2f, 0, 0, 0, 10,
                0, 1.05f, 0, 0, 0,
                0, 0, 0.8f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("Cool", new float[]{
                0.8f, 0, 0, 0, 0,
                0, 1.05f, 0, 0, 0,
                0, 0, 1.2f, 0, 10,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("OldMan", new float[]{
                0.39f, 0.77f, 0.19f, 0, 0,
                0.35f, 0.69f, 0.17f, 0, 0,
                0.27f, 0.53f, 0.13f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("Rise", new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 30,
                0, 0, 1, 0, 10,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("April", new float[]{
                1.1f, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1.1f, 0, 0,
                0, 0, 0, 1, 0}));
        filters.add(new Filter("Haan", new float[]{
                1.3f, 0, 0, 0, -30,
                0, 1.3f, 0, 0, -30,
                0, 0, 1.3f, 0, -30,
                0, 0, 0, 1, 0}));
        return filters;
    }
}
