/*
 * Shows the teams of the currently selected team category as a list. onCreate finds the views and
 * points an adapter at the shared feedItems list. It builds the header from the category index
 * stored in DatabaseHandler, starts a banner ad load, and then calls loaddata. loaddata reads a
 * flat id/name list for the same category, turns each pair into an item and tells the adapter to
 * redraw.
 */
package com.sollebex;

import adapter.TeamSubcatListAdapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import data.Teamsubcat_FeedItem;

import java.util.ArrayList;
import java.util.List;

public class Sublist extends AppCompatActivity {
    Typeface face;
    ImageView back,heart;
    TextView text;
    ListView list;
    public AdView adView1;
    private List<Teamsubcat_FeedItem> feedItems;
    private TeamSubcatListAdapter listAdapter;
    /**
     * Built when the activity object is constructed, so onCreate can use it at once; the header
     * and loaddata both read the selected category from it.
     */
    final DatabaseHandler db = new DatabaseHandler(this);
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sublist);
        face = Typeface.createFromAsset(getAssets(), "font/heading.otf");
        back = findViewById(R.id.back);
        text= findViewById(R.id.text);
        list=findViewById(R.id.list);
        heart=findViewById(R.id.heart);
        feedItems = new ArrayList<Teamsubcat_FeedItem>();
        // The adapter keeps this same list object, so loaddata must change feedItems in place;
        // assigning a new list would leave the adapter showing the old one.
        listAdapter = new TeamSubcatListAdapter(Sublist.this, feedItems);
        list.setAdapter(listAdapter);
        // The stored selection is a String parsed to an int index; a non-numeric value throws
        // NumberFormatException here, outside any try, and onCreate stops.
        text.setText(Team_List.getteamcatname(Integer.parseInt(db.getteamcatselect()))+" - "+"Teams");
        text.setTypeface(face);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        adView1 =findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);
        // Any exception from loaddata is caught and dropped; the list then keeps whatever items
        // were added before the failure.
        try {
            loaddata();
        }
        catch (Exception e){
        }
    }
    public void loaddata(){
        // heart is shown while items are built and hidden again once the list is filled.
        heart.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        // Clearing first stops a second call from appending duplicate teams.
        feedItems.clear();
        // the database returns id/name pairs in one flat list
        ArrayList<String> temps = db.getteamlist(db.getteamcatselect());
        String[] teamitems = temps.toArray(new String[temps.size()]);
        int count = 1;
        int i = 0;
        // j is the number of complete pairs: 6 entries give 3 items, and 5 entries give 2, with
        // the last unpaired entry ignored.
        int j = teamitems.length / 2;
        while (count <= j) {
            Teamsubcat_FeedItem item = new Teamsubcat_FeedItem();
            // i moves two places per item, so even indexes are ids and odd indexes are names.
            item.setteamid(teamitems[i++]);
            item.setteamname(teamitems[i++]);
            feedItems.add(item);
            count++;
        }
        heart.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        listAdapter.notifyDataSetChanged();
    }
}
