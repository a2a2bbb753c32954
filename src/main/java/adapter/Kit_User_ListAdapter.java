/*
 * Fills the gallery's tiles from Kit_User_FeedItem records using KitAdapter's row holder and
 * kit_item layout, so the tiles match the rows in My Kits. Unlike KitAdapter, it shows the item's
 * kit type text as stored, with no lookup in Team_List.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sollebex.R;

import data.Kit_User_FeedItem;

import java.util.List;

/**
 * My Gallery's tiles: the image file, its team and its kit type.
 */
public class Kit_User_ListAdapter extends RecyclerView.Adapter<KitAdapter.ViewHolder> {
    private final Context context;
    private final List<Kit_User_FeedItem> items;

    public Kit_User_ListAdapter(Context context, List<Kit_User_FeedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public KitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KitAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.kit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(KitAdapter.ViewHolder holder, int position) {
        Kit_User_FeedItem item = items.get(position);
        // The kit type goes straight to the view, so it must already be a readable name and not a
        // position.
        holder.bind(item.getimageurl(), item.getteam(), item.getkittype());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
