/*
 * Lets the user flip through bundled raw template images for the kit theme stored in the database:
 * theme "1" offers six normal templates and theme "2" offers three goal templates. The arrow
 * buttons move an index within the bounds of the active list and show that image. Tapping the
 * layout asks for storage permission if needed; when it is already granted, the chosen template is
 * scaled to 512x512, written as a PNG named after the stored kit type and team, and Image_Edit is
 * opened. A theme other than "1" or "2" builds neither list, so the arrows and the save tap do
 * nothing.
 */
package com.sollebex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

public class Select_theme extends AppCompatActivity {


    ImageView back,movenext,moveback,image;
    TextView text,txtselectheme;
    Typeface face;
    RelativeLayout lytselecttheme;
    /**
     * Only the list that matches the stored theme is built; the other stays null, and every use
     * checks the theme first.
     */
    int[] normallist,goallist;
    final  DatabaseHandler db = new   DatabaseHandler(this);
    /**
     * Zero-based positions in the active list; the saved raw resource name is position plus one.
     */
    public int normalid=0;
    public int goalid=0;

    public AdView adView1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        back = findViewById(R.id.back);
        movenext = findViewById(R.id.movenext);
        moveback = findViewById(R.id.moveback);
        image = findViewById(R.id.image);
        text = findViewById(R.id.text);
        txtselectheme = findViewById(R.id.txtselectheme);
        lytselecttheme = findViewById(R.id.lytselecttheme);
        face = Typeface.createFromAsset(getAssets(),
                "font/heading.otf");
        txtselectheme.setTypeface(face);
        text.setTypeface(face);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adView1 =findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        if(db.getkittheme().equalsIgnoreCase("1")){
            normallist = new int[]{R.raw.normal_1,R.raw.normal_2,R.raw.normal_3,R.raw.normal_4,R.raw.normal_5,R.raw.normal_6};

        }
        else{
            if(db.getkittheme().equalsIgnoreCase("2")){
                goallist = new int[]{R.raw.goal_1,R.raw.goal_2,R.raw.goal_3};

            }
        }

        // The stored screen width must be a numeric string; it sets the image height, so the
        // preview is as tall as the screen is wide, for example "1080" gives 1080 px.
        float myheight = Float.valueOf(db.getscreenwidth());
        image.getLayoutParams().height =  Math.round(myheight);

        if(db.getkittheme().equalsIgnoreCase("1")){
            image.setImageResource(normallist[normalid]);

        }

        if(db.getkittheme().equalsIgnoreCase("2")){
            image.setImageResource(goallist[goalid]);

        }




        // Next stops at the last index, for example 5 of the six normal templates, so the index
        // never leaves the array.
        movenext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(db.getkittheme().equalsIgnoreCase("1")){

                        if(normalid< (normallist.length-1)){
                            normalid++;
                            image.setImageResource(normallist[normalid]);
                        }
                    }
                if(db.getkittheme().equalsIgnoreCase("2")){

                    if(goalid< (goallist.length-1)){
                        goalid++;
                        image.setImageResource(goallist[goalid]);
                    }
                }




            }
        });

        // Back stops at index 0 for the same reason.
        moveback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(db.getkittheme().equalsIgnoreCase("1")){

                    if(normalid!=0){
                        normalid--;
                        image.setImageResource(normallist[normalid]);
                    }
                }
                if(db.getkittheme().equalsIgnoreCase("2")){

                    if(goalid!=0){
                        goalid--;
                        image.setImageResource(goallist[goalid]);
                    }
                }

            }
        });

        lytselecttheme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    // When permission is missing, this tap only requests it; the save runs on a
                    // later tap made after permission is granted.
                    if (ContextCompat.checkSelfPermission(Select_theme.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(Select_theme.this,new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
                    } else {
                        if(db.getkittheme().equalsIgnoreCase("1")){
                            // The name is rebuilt from the index, so normalid 0 gives normal_1,
                            // the same resource as normallist[0]; the array order and the file
                            // numbering must stay aligned.
                            int resourceid =getResources().getIdentifier("raw/"+"normal_"+(normalid+1),null,getPackageName());
                            Bitmap src = BitmapFactory.decodeResource(getResources(), resourceid);
                            // The file goes to <external
                            // storage>/<foldername>/maker/<kittype>_<team>.png, replacing any
                            // earlier file with that name. FileOutputStream does not create the
                            // maker folder. If the folder is missing, the catch shows a notice
                            // and Image_Edit is not opened.
                            File newFile = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/maker/",db.getkittype()+"_"+db.getteamselect()+".png");
                            FileOutputStream outputStream = new FileOutputStream(newFile);
                            // The template is stretched to exactly 512x512 whatever its aspect
                            // ratio; PNG is lossless, so the quality value 100 has no effect.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, 512, 512, true);
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100,outputStream);
                            outputStream.flush();
                            outputStream.close();
                            Intent intent = new Intent(getApplicationContext(), Image_Edit.class);
                            startActivity(intent);
                        }


                        else if(db.getkittheme().equalsIgnoreCase("2"))
                        {
                            int resourceid =getResources().getIdentifier("raw/"+"goal_"+(goalid+1),null,getPackageName());
                            Bitmap src = BitmapFactory.decodeResource(getResources(), resourceid);
                            // The goal branch writes to the same path and name as the normal
                            // branch, so either template replaces the other for the same kit type
                            // and team.
                            File newFile = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/maker/",db.getkittype()+"_"+db.getteamselect()+".png");
                            FileOutputStream outputStream = new FileOutputStream(newFile);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(src, 512, 512, true);
                            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100,outputStream);
                            outputStream.flush();
                            outputStream.close();
                            Intent intent = new Intent(getApplicationContext(), Image_Edit.class);
                            startActivity(intent);

                        }
                    }

                }
                catch(Exception e){
                    // Any failure in decoding, scaling or writing ends here with a generic notice,
                    // and Image_Edit is not started.
                    Toast.makeText(getApplicationContext(), Tempvariable.tempproblem, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
