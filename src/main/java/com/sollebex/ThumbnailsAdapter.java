/*
 * Shows one row per ThumbnailItem from the photofilters library, with its preview bitmap and
 * filter name. Taps are reported through ThumbnailsAdapterListener. The list is kept by reference,
 * so the owner can fill or change it and then notify the adapter.
 */
package com.sollebex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.util.List;

/**
 * The filter strip's rows: a preview and the filter's name. A tap passes the row's filter on.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.MyViewHolder> {
    private final Context context;
    private final List<ThumbnailItem> thumbnailItemList;
    /**
     * Called from every row's click without a null check, so it must be given.
     */
    private final ThumbnailsAdapterListener listener;

    public ThumbnailsAdapter(Context context, List<ThumbnailItem> thumbnailItemList, ThumbnailsAdapterListener listener) {
        this.context = context;
        this.thumbnailItemList = thumbnailItemList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.thumbnail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Captured at bind time; each rebind replaces the click handler, so a tap always sends the
        // filter of the item the row currently shows.
        final ThumbnailItem thumbnailItem = thumbnailItemList.get(position);
        holder.thumbnail.setImageBitmap(thumbnailItem.image);
        holder.filterName.setText(thumbnailItem.filterName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter may be null for an entry that applies none. Image_Edit's handler, for
                // one, treats null as the unfiltered original image.
                listener.onFilterSelected(thumbnailItem.filter);
            }
        });
    }

    @Override
    public int getItemCount() {
        return thumbnailItemList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView filterName;

        MyViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            filterName = view.findViewById(R.id.filter_name);
        }
    }

    public interface ThumbnailsAdapterListener {
        void onFilterSelected(Filter filter);
    }
}
