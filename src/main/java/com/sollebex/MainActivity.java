/*
 * Acts as the start screen: it asks for storage and network permissions, makes the app folders
 * with their .nomedia markers, and seeds first-run values and the team tables in DatabaseHandler.
 * It then shows eight league images in a two-column grid with two banners and an interstitial. A
 * popup menu leads to My_Kits, Kit_User_Gallery or a text share. The footer opens a team-category
 * picker that stores the chosen index and starts Sublist1. Folder creation runs in onCreate and
 * again after a grant in onRequestPermissionsResult.
 */
package com.sollebex;

import adapter.Basickit_Adapter;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import data.BasickitFeedItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * Action ids for the popup menu; the click listener dispatches on these ids, not on the item's
     * position.
     */
    private static final int MYKITS = 1;
    private static final int MYGALLERY = 2;
    private static final int SHAREAPP = 3;
    List<BasickitFeedItem> items;
    /**
     * Built during field setup with the activity as context, before onCreate runs; onCreate reads
     * and seeds it, and the picker writes the chosen category to it.
     */
    final DatabaseHandler db = new DatabaseHandler(this);
    RecyclerView recylerview;
    ImageView popup,nointernet;
    RelativeLayout footer;
    public InterstitialAd interstitial1;
    public AdRequest adRequest1;
    public AdView adView1, adView2;
    Typeface face;
    ProgressDialog pd;
    TextView text2;
    public Dialog dialog;
    ConnectionDetecter cd;
    /**
     * The request code that onRequestPermissionsResult matches.
     */
    int PERMISSION_ALL = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Every setup step is inside this try, so an exception stops the steps after it and the
        // empty catch at the end hides it.
        try {
            String[] PERMISSIONS = {
                    Manifest.permission.INTERNET,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_NETWORK_STATE
            };

            // The request returns at once. Setup below goes on without waiting for the user's
            // answer, so onRequestPermissionsResult makes the folders again once it is given.
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
            // Eight league images in this order, which fill four rows in the two-column grid.
            items = new ArrayList<BasickitFeedItem>();
            //initializing items
            items.add(new BasickitFeedItem(R.drawable.copa));
            items.add(new BasickitFeedItem(R.drawable.epl));
            items.add(new BasickitFeedItem(R.drawable.fifaworlcup));
            items.add(new BasickitFeedItem(R.drawable.lailiga));
            items.add(new BasickitFeedItem(R.drawable.mls));
            items.add(new BasickitFeedItem(R.drawable.seriea));
            items.add(new BasickitFeedItem(R.drawable.isl));
            items.add(new BasickitFeedItem(R.drawable.behindbox));

            ///Initialize Ads
            interstitial1 = new InterstitialAd(this);
            interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adRequest1 = new AdRequest.Builder().build();
            interstitial1.loadAd(adRequest1);

            footer= findViewById(R.id.footer);
            text2= findViewById(R.id.text2);
            nointernet= findViewById(R.id.nointernet);
            cd = new ConnectionDetecter(this);
            pd = new ProgressDialog(this);
            recylerview = findViewById(R.id.recylerview);
            face = Typeface.createFromAsset(getAssets(),
                    "font/heading.otf");
            text2.setTypeface(face);
            popup = findViewById(R.id.popup);

            ///Initialiaze Ads
            adView1=findViewById(R.id.adView1);
            adView2=findViewById(R.id.adView2);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdRequest adRequest2 = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);
            adView2.loadAd(adRequest2);

            //// Init Variable
            File appfolder = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername);
            // mkdir makes only the last level of a path, so this root folder must exist before
            // maker and kits can be made. A .nomedia marker is written only for a folder made just
            // now. Without storage permission mkdir fails and createNewFile throws; that exception
            // is printed and passed over.
            if (!appfolder.exists()) {
                appfolder.mkdir();
                File nomedia = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/.nomedia");
                try {
                    nomedia.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            File appfolder2 = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/maker");
            if (!appfolder2.exists()) {
                appfolder2.mkdir();
                File nomedia2 = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/maker/.nomedia");
                try {
                    nomedia2.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            File appfolder3 = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/kits");
            if (!appfolder3.exists()) {
                appfolder3.mkdir();
                File nomedia3 = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/kits/.nomedia");
                try {
                    nomedia3.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // First-run values: team selection "1", and the screen width in pixels stored as text,
            // for example 1080 as "1080". Each is written only while its stored value is empty.
            if (db.getteamselect().equalsIgnoreCase("")) {
                db.addteamselect("1");
            }
            if (db.getscreenwidth().equalsIgnoreCase("")) {
                int screenwidth= getResources().getDisplayMetrics().widthPixels;
                db.addscreenwidth(screenwidth+"");
            }
            // A second load is asked for only when the one started above is no longer running.
            if (!interstitial1.isLoading()) {
                interstitial1.loadAd(adRequest1);
            }
            // The team tables are filled in the background only when the stored team list is
            // empty.
            ArrayList<String> teamlist =db.getteamlist1();
            if(teamlist.isEmpty()){
                new loadteamlist().execute();
            }
            ActionItem mykits = new ActionItem(MYKITS, "My Kits");
            ActionItem mygallery = new ActionItem(MYGALLERY, "My Gallery");
            ActionItem shareapp = new ActionItem(SHAREAPP, "Share App");
            final QuickAction quickAction = new QuickAction(this, 1);

            quickAction.addActionItem(mykits);
            quickAction.addActionItem(mygallery);
            quickAction.addActionItem(shareapp);
            quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                @Override
                public void onItemClick(QuickAction source, int pos, int actionId) {
                   if (actionId == MYKITS) {
                        Intent i = new Intent(getApplicationContext(), My_Kits.class);
                        startActivity(i);
                    }
                    else if (actionId == MYGALLERY) {
                        Intent i = new Intent(getApplicationContext(), Kit_User_Gallery.class);
                        startActivity(i);
                    }
                    else if (actionId == SHAREAPP) {
                        // Shares plain text with the app title as subject and a fixed promotional
                        // line as body; createChooser lets the user pick the target app each time.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                       sharingIntent.setType("text/plain");
                       String shareBody = Tempvariable.apptitle;
                       sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                       sharingIntent.putExtra(Intent.EXTRA_TEXT, "Create your own DreamLeague Kit using this maker  " +
                                "Download Now : https://play.google.com/store/apps/details?id=com.sollebex");
                       startActivity(Intent.createChooser(sharingIntent, "Share via"));
                    }
                }
            });
            popup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quickAction.show(v);
                }
            });
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   try {
                       // Starts an interstitial load if none is running. The listener below shows
                       // the ad as soon as it loads, which can be after the picker has opened.
                       if (!interstitial1.isLoading()) {
                           interstitial1.loadAd(adRequest1);
                       }
                       showkitcatogery();
                   }
                   catch (Exception ex){
                   }
                }
            });

            // Shows each loaded interstitial at once, and retries a failed load with the same
            // request after every failure.
            interstitial1.setAdListener(new AdListener(){
                @Override public void onAdLoaded() {
                    interstitial1.show();}

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    interstitial1.loadAd(adRequest1);
                }
            });
            // initializing Adapter
            recylerview.setAdapter(new Basickit_Adapter(items, this));
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            recylerview.setLayoutManager(gridLayoutManager);
        }
        catch (Exception ex){}
    }

    //// BACK PRESSED
    @Override
    public void onBackPressed() {
        try {
            // Shows an already loaded interstitial if there is one, then leaves the screen either
            // way; exceptions are swallowed.
            if (interstitial1.isLoaded()) {
                interstitial1.show();

            }
            super.onBackPressed();
        } catch (Exception e) {}
    }

    /**
     * Copies Team_List's static arrays into the database off the main thread, while a
     * non-cancelable progress dialog covers the screen. onPreExecute and onPostExecute run on the
     * main thread.
     */
    public class loadteamlist extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            pd.setMessage("Loading Team List...");
            pd.setCancelable(false);
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Both arrays hold records of three consecutive values
                for(int i=0;i<Team_List.teamlist.length;i+=3){
                    db.addteamlist(Team_List.teamlist[i],
                            Team_List.teamlist[i+1],
                            Team_List.teamlist[i+2]);
                }
                for(int i=0;i<Team_List.teamimgurl.length;i+=3){
                    db.addkitimages(Team_List.teamimgurl[i],
                            Team_List.teamimgurl[i+1],
                            Team_List.teamimgurl[i+2]);
                }
                // The result string is never read: onPostExecute only closes the progress dialog,
                // after success and failure alike.
                return "ok";
            } catch (Exception e) {
                return "Exception: " + e.getMessage();
            }
        }
        @Override
        protected void onPostExecute(String result) {
            pd.dismiss();
        }
    }

    /**
     * Builds the same picker as Kit_User_Gallery, but here the dialog closes right after Sublist1
     * is started.
     */
    public void showkitcatogery() {
        dialog = new Dialog(MainActivity.this);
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
                try {
                    // Skips position 0, which the spinner reports once on its own after its
                    // adapter is set. For example, choosing the second entry stores "1".
                    if(position!=0) {
                        db.addteamcatselect(position+"");
                        Intent i = new Intent(getApplicationContext(), Sublist1.class);
                        startActivity(i);
                        dialog.dismiss();}
                }
                catch (Exception ex){
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        dialog.show();
    }
    /** Makes the app folders, each with its .nomedia marker, that onCreate could not make yet. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the requested permissions again instead of reading grantResults, so folders are
        // made only when all of them are now held.
        if (requestCode == PERMISSION_ALL && hasPermissions(this, permissions)) {
            // The root folder ("") comes first because mkdir will not create it on the way to
            // maker or kits. mkdir returns false for a folder that already exists, so that folder
            // gets no new marker.
            for (String folder : new String[]{"", "/maker", "/kits"}) {
                File appfolder = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + folder);
                try {
                    if (appfolder.mkdir()) {
                        new File(appfolder, ".nomedia").createNewFile();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted. It returns true when all are
     * granted, and also for a null context, a null array or an empty list.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
