/*
 * Turns each saved kit record into a row. The record's stored path is decoded from storage into
 * the image, and its kit type, kept as a number string, becomes a name through
 * Team_List.teamtypes1. The ViewHolder's bind method fills the views and is shared with
 * Kit_User_ListAdapter, so both lists use the kit_item layout and the same three views.
 */
package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.R;
import com.sollebex.Team_List;

import data.Latestkit_FeedItem;

import java.util.List;

/**
 * My Kits' rows: the saved image file, the team and the kit type by name.
 */
public class KitAdapter extends RecyclerView.Adapter<KitAdapter.ViewHolder> {
    private final Context context;
    private final List<Latestkit_FeedItem> items;

    public KitAdapter(Context context, List<Latestkit_FeedItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.kit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Latestkit_FeedItem item = items.get(position);
        // getkittype must hold a decimal index from 0 to 6 into teamtypes1. For "4" the row shows
        // "Goalkeeper Home Kit". A non-number throws NumberFormatException, and an index past 6
        // throws ArrayIndexOutOfBoundsException.
        holder.bind(item.getimageurl(), item.getteam(), Team_List.teamtypes1[Integer.parseInt(item.getkittype())]);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A kit row: its image file, team and kit type. Kit_User_ListAdapter's tiles use it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView team, kittype;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            team = view.findViewById(R.id.team);
            kittype = view.findViewById(R.id.kittype);
        }

        public void bind(String imagefile, String teamname, String kittypename) {
            // decodeFile reads the whole file at full size on each bind. A missing or unreadable
            // file gives null, which clears the image.
            image.setImageBitmap(BitmapFactory.decodeFile(imagefile));
            team.setText(teamname);
            kittype.setText(kittypename);
        }
    }
}
