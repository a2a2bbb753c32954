package com.sollebex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.zomato.photofilters.imageprocessors.Filter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the kit that Select_theme wrote to the maker folder, with the strip of filters under it.
 * A filter tap shows the kit with that filter; save writes the shown image to the kits folder and
 * records it in My Kits.
 */
public class Image_Edit extends AppCompatActivity implements FiltersListFragment.FiltersListFragmentListener {
    ImageView imagePreview;
    Bitmap originalImage, filteredImage;
    final DatabaseHandler db = new DatabaseHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        imagePreview = findViewById(R.id.image_preview);
        originalImage = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername
                + "/maker/" + db.getkittype() + "_" + db.getteamselect() + ".png");
        filteredImage = originalImage;
        imagePreview.setImageBitmap(filteredImage);

        FiltersListFragment filtersListFragment = (FiltersListFragment) getSupportFragmentManager().findFragmentById(R.id.filters_list);
        filtersListFragment.setListener(this);
        filtersListFragment.prepareThumbnail(originalImage);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savekit();
            }
        });
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // The "Normal" entry has no filter and shows the kit unchanged.
        filteredImage = filter == null ? originalImage : filter.processFilter(originalImage);
        imagePreview.setImageBitmap(filteredImage);
    }

    /**
     * Writes the shown image as kits/<team name>_<kit type name>_<time>.png; the gallery reads the
     * team and kit type back from that name, and My Kits filters on the stored kit type position.
     */
    public void savekit() {
        String team = getteamname(db.getteamselect());
        String kittype = Team_List.teamtypes[Integer.parseInt(db.getkittype())];
        File kit = new File(Environment.getExternalStorageDirectory() + "/" + Tempvariable.foldername + "/kits/",
                team + "_" + kittype + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream outputStream = new FileOutputStream(kit)) {
            filteredImage.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (IOException e) {
            Toast.makeText(getApplicationContext(), Tempvariable.tempproblem, Toast.LENGTH_SHORT).show();
            return;
        }
        db.addmykit(team, db.getkittype(), kit.getAbsolutePath());
        Toast.makeText(getApplicationContext(), R.string.kit_saved, Toast.LENGTH_SHORT).show();
    }

    /** The selected league's teams come as (id, name) pairs; an unknown id stands for itself. */
    private String getteamname(String teamid) {
        ArrayList<String> teams = db.getteamlist(db.getteamcatselect());
        for (int i = 0; i + 1 < teams.size(); i += 2) {
            if (teams.get(i).equals(teamid)) {
                return teams.get(i + 1);
            }
        }
        return teamid;
    }
}
