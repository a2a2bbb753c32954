/*
 * Shows the team list of the selected category in the same way as Sublist, but with
 * TeamSubcatListAdapter1, and adds a kit-category dialog. onCreate wraps view setup in a try: a
 * failure shows the stack trace in a toast and returns before loaddata runs. showkitcatogery opens
 * a dialog with a spinner over Team_List.teamtypes. Picking any entry but the first stores a theme
 * value and the kit type through DatabaseHandler, then starts Select_theme. onResume closes that
 * dialog if it is still open, so it is gone when the user comes back.
 */
package com.sollebex;

import adapter.TeamSubcatListAdapter1;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import data.Teamsubcat_FeedItem;

import java.util.ArrayList;
import java.util.List;

public class Sublist1 extends AppCompatActivity {
    Typeface face;
    ImageView back,heart;
    TextView text;
    ListView list;
    public AdView adView1;
    private List<Teamsubcat_FeedItem> feedItems;
    private TeamSubcatListAdapter1 listAdapter;
    final DatabaseHandler db = new DatabaseHandler(this);
    /**
     * Set by showkitcatogery and checked by onResume; it stays null until the dialog has been
     * opened once.
     */
    public Dialog dialog;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sublist1);
        try {
            face = Typeface.createFromAsset(getAssets(), "font/heading.otf");
            back = findViewById(R.id.back);
            text = findViewById(R.id.text);
            list = findViewById(R.id.list);
            heart = findViewById(R.id.heart);
            feedItems = new ArrayList<Teamsubcat_FeedItem>();
            listAdapter = new TeamSubcatListAdapter1(Sublist1.this, feedItems);
            list.setAdapter(listAdapter);
            text.setText(Team_List.getteamcatname(Integer.parseInt(db.getteamcatselect())) + " - " + "Teams");
            text.setTypeface(face);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            adView1 = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
        }
        catch (Exception e){
            // The toast shows the full stack trace, and the return skips loaddata, which would use
            // views that may not have been found.
            Toast.makeText(getApplicationContext(), Log.getStackTraceString(e),Toast.LENGTH_LONG).show();
            return;
        }

        // Exceptions from loaddata are swallowed, so a failed load leaves a partial or empty list
        // with no message.
        try {
            loaddata();
        }
        catch (Exception e){
        }
    }
    /**
     * Flattens the database result into items two entries at a time, the id first and then the
     * name. The adapter's list is refreshed in place, as in Sublist.
     */
    public void loaddata(){
        heart.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        feedItems.clear();
        // the database returns id/name pairs in one flat list
        ArrayList<String> temps = db.getteamlist(db.getteamcatselect());
        String[] teamitems = temps.toArray(new String[temps.size()]);
        int count = 1;
        int i = 0;
        // Whole pairs only: 4 entries make 2 items, and 7 entries make 3, with the last entry
        // dropped.
        int j = teamitems.length / 2;
        while (count <= j) {
            Teamsubcat_FeedItem item = new Teamsubcat_FeedItem();
            item.setteamid(teamitems[i++]);
            item.setteamname(teamitems[i++]);
            feedItems.add(item);
            count++;
        }
        heart.setVisibility(View.GONE);
        list.setVisibility(View.VISIBLE);
        listAdapter.notifyDataSetChanged();
    }
    /**
     * Builds a new Dialog on every call and stores it in the dialog field, so onResume can dismiss
     * the most recent one.
     */
    public void showkitcatogery() {
        dialog = new Dialog(Sublist1.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background leaves only the kitcatogery layout's own drawing
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.kitcatogery);
        TextView txt_title = dialog.findViewById(R.id.txttitle);
        Spinner spinner = dialog.findViewById(R.id.spinner);
        txt_title.setTypeface(face);
        // Both overrides style the closed spinner and its drop-down rows the same way, with black
        // text, size 16 and the heading font loaded in onCreate.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Sublist1.this, android.R.layout.simple_spinner_item, Team_List.teamtypes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v =  super.getView(position, convertView, parent);

                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTypeface(face);
                return v;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v =  super.getDropDownView(position, convertView, parent);

                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTypeface(face);
                return v;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // A spinner reports its initial selection of position 0 once its adapter is set,
                // so the first entry acts as a prompt and does nothing.
                if(position!=0)
                {
                    try{
                        // Positions 4, 5 and 6 store theme "2" and every other non-zero position
                        // stores "1"; for example, position 5 saves theme "2" and kit type "5",
                        // and position 2 saves "1" and "2".
                        if(position==4 ||position==5 ||position==6)
                        {
                            db.addkittheme("2");
                        }
                        else
                        {
                            db.addkittheme("1");
                        }
                        // The kit type is saved as the spinner position written as a String.
                        db.addkittype("" + position);
                        Intent intent=new Intent(getApplicationContext(), Select_theme.class);
                        startActivity(intent);
                    }
                    catch (Exception e){

                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        dialog.show();
    }
    /**
     * Runs when the activity returns to the front, for example after Select_theme closes, and
     * shuts the dialog left open before it.
     */
    protected void onResume() {
        super.onResume();
        try {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
        }
    }
}
