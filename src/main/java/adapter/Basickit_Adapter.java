/*
 * Binds each item's image to a tile and labels it with the Team_List category name one position
 * further on, so entry 0 of teamcatarray, the prompt, never appears on a tile. A tap stores the
 * tile's category number through DatabaseHandler and only then starts Sublist.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollebex.DatabaseHandler;
import com.sollebex.R;
import com.sollebex.Sublist;
import com.sollebex.Team_List;

import data.BasickitFeedItem;

import java.util.List;

/**
 * The home screen's league tiles. The tile at position p shows category p+1's name; a tap on it
 * selects that category and opens the league's team list.
 */
public class Basickit_Adapter extends RecyclerView.Adapter<Basickit_Adapter.ViewHolder> {
    private final List<BasickitFeedItem> items;
    private final Context context;

    public Basickit_Adapter(List<BasickitFeedItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.basickit_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setImageResource(items.get(position).getImage());
        // The position + 1 skips the prompt at index 0. Tile 0 shows teamcatarray[1], "Copa
        // America", and tile 7 shows teamcatarray[8].
        holder.name.setText(Team_List.getteamcatname(position + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, so a tile that has
                // moved since binding stores its current number. It is stored as a string: tile 2
                // stores "3". A holder with no position gives -1 and so stores "0".
                new DatabaseHandler(context).addteamcatselect((holder.getAdapterPosition() + 1) + "");
                context.startActivity(new Intent(context, Sublist.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
