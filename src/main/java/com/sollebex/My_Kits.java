/*
 * Lists the kits saved in the local database in a RecyclerView, filtered by the header spinner:
 * position 0 shows every kit through loaddata, and any other position passes that position to
 * loaddata1. Both loaders clear and refill the one feedItems list that KitAdapter was built on,
 * then notify the adapter. onResume and the no-internet image reload under the current filter when
 * a connection is found; otherwise they show the no-internet image. The footer opens a category
 * dialog that stores the chosen category and starts Sublist1. An interstitial ad is shown as soon
 * as it loads, and back goes to MainActivity.
 */
package com.sollebex;

import adapter.KitAdapter;
import adapter.PaginationScrollListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import data.Latestkit_FeedItem;

import java.util.ArrayList;
import java.util.List;

public class My_Kits extends AppCompatActivity {
    public int limit = 0;
    TextView text,text2,txtsearch;
    RecyclerView recylerview;
    ImageView back,heart,nointernet;
    Spinner spinner;
    ConnectionDetecter cd;
    RelativeLayout footer;
    public Dialog dialog;
    AdRequest adRequest1;
    private KitAdapter listAdapter;
    private List<Latestkit_FeedItem> feedItems;
    InterstitialAd interstitial1;
    boolean flag = false;
    public AdView adView1;

    Typeface face;
    public  DatabaseHandler db = new DatabaseHandler(this);
    /**
     * Spinner position as text, "0" meaning no filter; onItemSelected keeps it current, and
     * onResume and the no-internet tap read it to choose between loaddata and loaddata1.
     */
    String txtspinner = "0";
    /**
     * Both flags are only reported to PaginationScrollListener; each loader sets isLastpage to
     * true because it reads the whole stored set in one pass.
     */
    private boolean isLoading = false;
    private boolean isLastpage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my__kits);
        // Any exception during setup ends it without notice, so views after the failing step stay
        // unbound and their listeners unset.
        try {
            face = Typeface.createFromAsset(getAssets(),
                    "font/heading.otf");
            nointernet = findViewById(R.id.nointernet);
            recylerview = findViewById(R.id.recylerview);
            heart = findViewById(R.id.heart);
            cd = new ConnectionDetecter(this);
            spinner = findViewById(R.id.spinner);
            footer = findViewById(R.id.footer);
            text2 = findViewById(R.id.text2);
            txtsearch = findViewById(R.id.txtsearch);
            txtsearch.setTypeface(face);
            text = findViewById(R.id.text);
            back = findViewById(R.id.back);
            interstitial1 = new InterstitialAd(this);
            interstitial1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adRequest1 = new AdRequest.Builder().build();
            interstitial1.loadAd(adRequest1);

            text.setTypeface(face);

            text2.setTypeface(face);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });



            // The listener shows the interstitial as soon as it loads, and a failed load reissues
            // the same request, so loading repeats until one succeeds.
            interstitial1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    interstitial1.show();
                }
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    interstitial1.loadAd(adRequest1);
                }
            });

            adView1 = findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView1.loadAd(adRequest);


            // Both the closed spinner and its dropdown rows get black 16sp text in the heading
            // font; the cast works because the platform simple_spinner layouts are single
            // TextViews.
            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,Team_List.teamtypes1) {
                public View getView(int position,
                                    View convertView,
                                    ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTextColor(Color.BLACK);
                    tv.setTextSize(16);
                    tv.setTypeface(face);

                    return v;
                }

                public View getDropDownView(int position,
                                            View convertView,
                                            ViewGroup parent) {
                    View v = super.getDropDownView(position, convertView, parent);
                    TextView tv = (TextView) v;
                    tv.setTextColor(Color.BLACK);
                    tv.setTextSize(16);
                    tv.setTypeface(face);
                    return v;
                }
            };
            adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter1);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // For example, position 2 stores "2", which loaddata1 passes to getmykit1,
                    // while position 0 lists every kit.
                    txtspinner = position+"";
                    if(position==0){
                        loaddata();
                    }
                   else{
                        loaddata1();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The adapter holds this same list instance, so the loaders must clear and refill it
            // rather than assign a new list, or the RecyclerView would keep showing the old rows.
            feedItems = new ArrayList<>();
            listAdapter = new KitAdapter(this, feedItems);
            final LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            recylerview.setLayoutManager(mLayoutManager1);
            recylerview.setAdapter(listAdapter);
            // The pagination hooks only expose this activity's flags; loadMoreItems sets isLoading
            // and runs the unfiltered loaddata.
            recylerview.addOnScrollListener(new PaginationScrollListener(mLayoutManager1) {
                @Override
                protected void loadMoreItems() {
                    isLoading = true;
                    loaddata();
                }

                @Override
                public boolean isLastPage() {
                    return isLastpage;
                }

                @Override
                public boolean isLoading() {
                    return isLoading;
                }

                @Override
                public int getTotalPageCount() {
                    return 0;
                }
            });

            // The no-internet image doubles as a retry button that checks the connection again
            // before reloading.
            nointernet.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (cd.isConnectingToInternet()) {
                        nointernet.setVisibility(View.GONE);
                       limit = 0;
                        // Reloads under the spinner's filter, as onResume does.
                        if (txtspinner.equals("0")) {
                            loaddata();
                        } else {
                            loaddata1();
                        }
                    } else {
                        nointernet.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), Tempvariable.nointernet, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Exceptions raised while building the category dialog are swallowed, so a failed tap
            // leaves the screen unchanged.
            footer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showkitcatogery();
                    } catch (Exception e) {

                    }
                }
            });



        } catch (Exception e) {

        }
    }

    /**
     * Loads kits for the category in txtspinner from getmykit1. The work is synchronous, so the
     * pulsing heart is hidden again before the method returns; callers must set txtspinner first.
     */
    public void loaddata1() {
        heart.setVisibility(View.VISIBLE);
        Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.pulse);
        heart.startAnimation(animFadeIn);
        recylerview.setVisibility(View.VISIBLE);

            // Clearing first keeps repeated calls (each resume, each spinner change) from
            // duplicating rows.
            feedItems.clear();
            ArrayList<String> getteams_detail = db.getmykit1(txtspinner);
            String[] tempname = getteams_detail.toArray(new String[getteams_detail.size()]);
            int k = 0;
            // each kit is stored as three consecutive entries: team, kit type, image url
            int mystartlimit = tempname.length / 3;
            for (int j = 1; j <= mystartlimit; j++) {
                Latestkit_FeedItem item = new Latestkit_FeedItem();
                item.setteam(tempname[k++]);
                item.setkittype(tempname[k++]);
                item.setimageurl(tempname[k++]);
                feedItems.add(item);
            }
                // The whole filtered set is already in the list, so there is no further page.
                isLastpage = true;
            heart.setVisibility(View.GONE);
            heart.clearAnimation();
            recylerview.setVisibility(View.VISIBLE);
            listAdapter.notifyDataSetChanged();


    }

    /**
     * Unfiltered counterpart of loaddata1: it reads every saved kit from getmykit and rebuilds
     * feedItems the same way.
     */
    public void loaddata() {
        heart.setVisibility(View.VISIBLE);
        Animation animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.pulse);
        heart.startAnimation(animFadeIn);
        recylerview.setVisibility(View.VISIBLE);

            feedItems.clear();
            ArrayList<String> getteams_detail = db.getmykit();
            String[] tempname = getteams_detail.toArray(new String[getteams_detail.size()]);
            int k = 0;
            // each kit is stored as three consecutive entries: team, kit type, image url
            int mystartlimit = tempname.length / 3;
            for (int j = 1; j <= mystartlimit; j++) {
                Latestkit_FeedItem item = new Latestkit_FeedItem();
                item.setteam(tempname[k++]);
                item.setkittype(tempname[k++]);
                item.setimageurl(tempname[k++]);
                feedItems.add(item);
            }
            isLastpage = true;
        heart.setVisibility(View.GONE);
        heart.clearAnimation();
        recylerview.setVisibility(View.VISIBLE);
        listAdapter.notifyDataSetChanged();


    }
    /**
     * Builds a new dialog on each call and keeps it in the dialog field, so onResume can dismiss
     * it after Sublist1 returns.
     */
    public void showkitcatogery() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.teamcatogery);
        TextView txttitle = dialog.findViewById(R.id.txttitle);
        Spinner spinner = dialog.findViewById(R.id.spinner);
        txttitle.setTypeface(face);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,Team_List.teamcatarray) {
            public View getView(int position,
                                View convertView,
                                ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(16);
                tv.setTypeface(face);

                return v;
            }

            public View getDropDownView(int position,
                                        View convertView,
                                        ViewGroup parent) {
                View v = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) v;
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(16);
                tv.setTypeface(face);
                return v;
            }
        };
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 does nothing; any other position is stored through addteamcatselect
                // before Sublist1 starts, so the value is already in the database when it opens.
                if(position!=0){
                    db.addteamcatselect(position+"");
                    Intent in = new Intent(getApplicationContext(), Sublist1.class);
                    startActivity(in);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // A category dialog left open when Sublist1 was started is closed on return.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }catch (Exception e){

        }

        // Reloading on every resume brings in database changes made while the user was on another
        // screen.
        try {
            if (cd.isConnectingToInternet()) {
                nointernet.setVisibility(View.GONE);
                limit = 0;
                // The list keeps the filter that the spinner shows.
                if (txtspinner.equals("0")) {
                    loaddata();
                } else {
                    loaddata1();
                }
            } else {
                nointernet.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), Tempvariable.nointernet, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

        }

    }
    @Override
    public void onBackPressed() {
        try {
            // Super is not called; the activity relies on CLEAR_TOP, which removes the activities
            // above an existing MainActivity in the task, including this one.
            Intent i = new Intent(getApplicationContext(), MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } catch (Exception e) {

        }


    }
}
