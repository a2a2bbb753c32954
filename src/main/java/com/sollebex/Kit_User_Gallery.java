/*
 * Shows the kit images saved in the app's kits folder as a two-column grid, newest first, with a
 * banner ad, an interstitial ad and a footer that opens a team-category picker. onCreate wires the
 * views, starts the ads and calls loadgallery. loadgallery rebuilds feedItems from the files on
 * disk and tells the adapter to redraw. Choosing a category in the picker stores its index through
 * DatabaseHandler and starts Sublist1, and onResume closes the picker when this screen comes back
 * to the front.
 */
package com.sollebex;

import adapter.Kit_User_ListAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import data.Kit_User_FeedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Kit_User_Gallery extends AppCompatActivity {
    ImageView back;
    public RecyclerView recylerview;
    TextView text,text2;
    ArrayList<String> names = new ArrayList<String>();
    /**
     * Built during field setup with the activity as context, before onCreate runs; in this class
     * it is used only to record the chosen team category.
     */
    final DatabaseHandler db = new DatabaseHandler(this);
    /**
     * Holds the latest sorted listing of the kits folder; only loadgallery writes or reads it.
     */
    File[] listFile;
    Typeface face;
    /**
     * Cleared and refilled by loadgallery; the adapter is built over this list in onCreate.
     */
    private List<Kit_User_FeedItem> feedItems;
    private Kit_User_ListAdapter listAdapter;
    RelativeLayout footer;
    InterstitialAd interstitial1;
    AdRequest adRequest1;
    public AdView adView1;
    /**
     * The picker last built by showkitcatogery, kept so onResume can close it; it stays null until
     * the footer is first tapped.
     */
    public Dialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kit__user__gallery);
        recylerview = findViewById(R.id.recylerview);
        back= findViewById(R.id.back);
        text= findViewById(R.id.text);
        footer= findViewById(R.id.footer);
        text2= findViewById(R.id.text2);
        face = Typeface.createFromAsset(getAssets(),
                "font/heading.otf");
        text2.setTypeface(face);
        text.setTypeface(face);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ///Initialiaze Ads
        interstitial1 = new InterstitialAd(this);
        interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adRequest1 = new AdRequest.Builder().build();
        interstitial1.loadAd(adRequest1);

        adView1=findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // Each finished load shows the interstitial at once, so opening this screen shows one as
        // soon as it arrives. A failed load asks again with the same request, and does so again on
        // every failure.
        interstitial1.setAdListener(new AdListener(){
            @Override public void onAdLoaded() {
                interstitial1.show();}

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                interstitial1.loadAd(adRequest1);
            }
        });


        feedItems = new ArrayList<Kit_User_FeedItem>();
        listAdapter = new Kit_User_ListAdapter(this,feedItems);
        // Two columns fill rows left to right, so the newest kit sits top left.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recylerview.setLayoutManager(gridLayoutManager);
        recylerview.setAdapter(listAdapter);
        // Must run after the adapter and layout manager are set, since it ends by calling
        // notifyDataSetChanged on this adapter.
        loadgallery();
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // An exception while building the picker is swallowed, so the tap then shows
               // nothing.
               try {
                   showkitcatogery();
               }
               catch (Exception ex){
               }
            }
        });
    }
    ///LOAD GALLERY
    public void loadgallery(){
        try {
            // Hidden while the list is rebuilt and shown again at the end. An exception skips that
            // step and goes to the toast in the catch.
            recylerview.setVisibility(View.GONE);
            feedItems.clear();
            // Resolves to the external storage root, then Tempvariable.foldername, then /kits/,
            // the folder that MainActivity creates with a .nomedia marker.
            File kitsfolder = new File(Environment.getExternalStorageDirectory(), Tempvariable.foldername+ "/kits/");

            // If the folder is missing, the list stays empty and the grid is shown with no items.
            if (kitsfolder.isDirectory()) {
                // .nomedia is not a kit, and the folder lists its files in no set order: oldest
                // first here, so the reverse below shows the newest first.
                listFile = kitsfolder.listFiles(f -> !f.isHidden());
                Arrays.sort(listFile, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
                // File names are "<team>_<kittype>..."
                for (int i = 0; i < listFile.length; i++) {
                    Kit_User_FeedItem item = new Kit_User_FeedItem();
                    String path = listFile[i].getAbsolutePath();
                    // Keeps the text after the last slash; for example, /x/kits/Reds_home_3.png
                    // gives Reds_home_3.png.
                    String filename = path.substring(path.lastIndexOf("/") + 1);
                    // Reds_home_3.png splits into Reds, home and 3.png, giving team Reds and kit
                    // type home. A name with no underscore makes parts[1] throw, and the load ends
                    // in the catch below.
                    String[] parts = filename.split("_");
                    item.setimageurl(path);
                    item.setteam(parts[0]);
                    item.setkittype(parts[1]);
                    item.setfilename(filename);

                    feedItems.add(item);
                }
            }
            ///Load Recyclerview
            Collections.reverse(feedItems);
            recylerview.setVisibility(View.VISIBLE);
            listAdapter.notifyDataSetChanged();
        }
        catch (Exception ex){
            // Shows the full stack trace as a long toast rather than writing it to the log.
            Toast.makeText(getApplicationContext(),Log.getStackTraceString(ex), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new untitled dialog with a transparent background on each call and replaces the
     * field. The dialog holds a spinner over Team_List.teamcatarray.
     */
    public void showkitcatogery() {
        dialog = new Dialog(Kit_User_Gallery.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.teamcatogery);
        TextView txttitle=dialog.findViewById(R.id.txttitle);
        Spinner spin1 = dialog.findViewById(R.id.spinner);
        txttitle.setTypeface(face);
        //Creating the ArrayAdapter instance having the team category list
        ArrayAdapter<String> aa = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,Team_List.teamcatarray)
        {
            // Both the closed spinner and its drop-down rows get black 16 sp text in the heading
            // font, so the two look alike.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTypeface(face);
                return v;
            }

            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                ((TextView) v).setTextColor(Color.BLACK);
                ((TextView) v).setTextSize(16);
                ((TextView) v).setTypeface(face);
                return v;
            }
        };
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spin1.setAdapter(aa);
        //Performing action onItemSelected and onNothing selected
        spin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View v, int position, long id) {
                // Setting the adapter makes the spinner report its first entry once on its own, so
                // position 0 is ignored and only a real choice counts. For example, picking the
                // third entry stores "2" and opens Sublist1. The dialog stays open here, and
                // onResume closes it on return.
                if(position!=0) {
                    db.addteamcatselect(position+"");
                    Intent i = new Intent(getApplicationContext(), Sublist1.class);
                    startActivity(i);}
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This also runs on first start, before any picker exists, which is why the null check
            // is needed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (Exception e){}
    }
}
