/*
 * Shows a horizontal strip of small previews, one per photo filter, and passes the filter the user
 * taps to a listener. onCreateView inflates the layout, binds the RecyclerView, wires an adapter
 * to thumbnailItemList and calls prepareThumbnail(null) to fill it. prepareThumbnail builds the
 * previews on a background thread through ThumbnailsManager's static list, then swaps the results
 * into thumbnailItemList on the UI thread. Taps arrive through onFilterSelected and reach the
 * listener set with setListener, if any.
 */
package com.sollebex;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.ThumbnailsAdapterListener {

    /**
     * Handed to the adapter when it is built; prepareThumbnail clears and refills this list rather
     * than assigning a new one.
     */
    List<ThumbnailItem> thumbnailItemList;
    ThumbnailsAdapter mAdapter;
    /**
     * May be null, in which case onFilterSelected drops the selection.
     */
    FiltersListFragmentListener listener;
    /**
     * Set by ButterKnife.bind in onCreateView and null before it.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public FiltersListFragment() {
    }

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.bind(this, view);

        thumbnailItemList = new ArrayList<>();
        mAdapter = new ThumbnailsAdapter(getActivity(), thumbnailItemList, this);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Converts 8 dp to pixels with the screen density, e.g. 16 px at density 2.0, so the gap
        // looks the same on every screen.
        int spacingInPixels = (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recyclerView.setAdapter(mAdapter);
        // null makes the run load the bundled preview image instead of a user bitmap.
        prepareThumbnail(null);

        return view;
    }

    /**
     * Can be called again with a new bitmap to rebuild the strip. It must be called while the
     * fragment is attached, since the captured activity is used throughout the run.
     */
    public void prepareThumbnail(final Bitmap bitmap) {

        // Applying every filter is slow, so the work runs on a new thread instead of the UI
        // thread. It keeps the activity it started in: once the screen is left, getActivity()
        // returns null.
        final Activity activity = getActivity();
        Runnable r = new Runnable() {

            public void run() {
              // One run at a time: every run, in this strip or another, shares ThumbnailsManager's
              // static list.
              synchronized (ThumbnailsManager.class) {
                Bitmap thumbImage;
                if (bitmap == null) {
                    thumbImage = BitmapUtils.getBitmapFromAssets(activity, "preview.png", 100, 100);
                } else {
                    // Scales to exactly 100x100 without keeping the aspect ratio, e.g. a 400x200
                    // bitmap is squeezed to 100x100.
                    thumbImage = Bitmap.createScaledBitmap(bitmap, 100, 100, false);
                }

                // Leaves the strip as it was when no image could be loaded.
                if (thumbImage == null)
                    return;

                ThumbnailsManager.clearThumbs();

                // add normal bitmap first
                ThumbnailItem thumbnailItem = new ThumbnailItem();
                // This item has no filter set, so it shows the image unchanged.
                thumbnailItem.image = thumbImage;
                thumbnailItem.filterName = activity.getString(R.string.filter_normal);
                ThumbnailsManager.addThumb(thumbnailItem);

                List<Filter> filters = FilterPack.getFilterPack(activity);

                for (Filter filter : filters) {
                    // Filters named OldMan, Rise, April or Haan, in any letter case, are left out
                    // of the strip.
                    if(!filter.getName().equalsIgnoreCase("OldMan") && !filter.getName().equalsIgnoreCase("Rise") && !filter.getName().equalsIgnoreCase("April") && !filter.getName().equalsIgnoreCase("Haan")) {
                        ThumbnailItem ti = new ThumbnailItem();
                        // Every item is given the same thumbImage; each differs only by its
                        // filter.
                        ti.image = thumbImage;
                        ti.filter = filter;
                        ti.filterName = filter.getName();
                        ThumbnailsManager.addThumb(ti);
                    }
                }

                // Held in a final local so the UI-thread runnable below can use it after the lock
                // is released.
                final List<ThumbnailItem> processed = ThumbnailsManager.processThumbs(activity);

                // Adapter changes must be made and signalled on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before addAll replaces the old previews instead of appending to
                        // them.
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(processed);
                        mAdapter.notifyDataSetChanged();
                    }
                });
              }
            }
        };

        // Each call starts its own thread; the lock on ThumbnailsManager makes overlapping calls
        // run one after another.
        new Thread(r).start();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Taps are ignored until setListener has been given a listener.
        if (listener != null)
            listener.onFilterSelected(filter);
    }

    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter);
    }
}
