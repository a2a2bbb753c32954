/*
 * Builds each row through the parent adapter, then attaches a click handler. The handler stores
 * the team's id through DatabaseHandler and then asks the hosting Sublist1 to show its kit type
 * dialog.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sollebex.DatabaseHandler;
import com.sollebex.Sublist1;

import data.Teamsubcat_FeedItem;

import java.util.List;

/**
 * The team rows of Sublist1: a tap stores that team and opens Sublist1's kit type dialog.
 */
public class TeamSubcatListAdapter1 extends TeamSubcatListAdapter {

    public TeamSubcatListAdapter1(Context context, List<Teamsubcat_FeedItem> feedItems) {
        super(context, feedItems);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The listener is set anew on every call, so a recycled row always answers for the
        // position it now shows.
        View row = super.getView(position, convertView, parent);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before the dialog opens. The context must be a Sublist1, or the
                // cast on the next line throws ClassCastException.
                new DatabaseHandler(context).addteamselect(feedItems.get(position).getteamid());
                ((Sublist1) context).showkitcatogery();
            }
        });
        return row;
    }
}
