/*
 * Feeds an AdapterView from Teamsubcat_FeedItem records. It reuses a recycled row when one is
 * passed in and inflates team_item only otherwise. The fields are protected so
 * TeamSubcatListAdapter1 can reach the context and items when it adds tap handling.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollebex.R;

import data.Teamsubcat_FeedItem;

import java.util.List;

/**
 * A league's teams, one row with the team's name each.
 */
public class TeamSubcatListAdapter extends BaseAdapter {
    protected final Context context;
    protected final List<Teamsubcat_FeedItem> feedItems;

    public TeamSubcatListAdapter(Context context, List<Teamsubcat_FeedItem> feedItems) {
        this.context = context;
        this.feedItems = feedItems;
    }

    @Override
    public int getCount() {
        return feedItems.size();
    }

    @Override
    public Object getItem(int position) {
        return feedItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.team_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.teamname)).setText(feedItems.get(position).getteamname());
        return convertView;
    }
}
