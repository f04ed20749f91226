/*
 * Shows a grid of wallpaper thumbnails with a banner ad and an interstitial ad. On creation it
 * reads the wallpaper file names from a JSON asset into the static DefineParameter.listWallpaper,
 * unless an earlier run already filled it. It then hands that same array to WallpaperAdapter for
 * the grid. Tapping a cell opens DisplayActivity with the chosen file name. The banner is paused
 * and resumed with the activity lifecycle.
 */
package com.talrero.swimsuitgirls;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectWallpaperActivity extends Activity {

    final boolean show_admob_smart = true;

    AdView adMob_smart;
    private InterstitialAd adMob_interstitial;

    private GridView gridViewFrame;

    /**
     * Must run after setContentView, because the banner is added to the R.id.admob container in
     * the inflated layout; the smart size makes the banner fit the screen width.
     */
    void add_admob_smart() {
        //for admob layout
        adMob_smart = new AdView(this);
        adMob_smart.setAdUnitId(getString(R.string.adUnitId_banner));
        adMob_smart.setAdSize(AdSize.SMART_BANNER);
        ((ViewGroup) this.findViewById(R.id.admob)).addView(adMob_smart);
        // Create an ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        adMob_smart.loadAd(builder.build());
    }

    /**
     * The listener is attached before loadAd so that the interstitial is shown as soon as loading
     * finishes, with no separate trigger needed.
     */
    void adIntersitial(){
        adMob_interstitial = new InterstitialAd(this);
        adMob_interstitial.setAdUnitId(getString(R.string.adUnitId_intersitial));
        AdRequest.Builder builder = new AdRequest.Builder();

        adMob_interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adMob_interstitial.show();
            }
        });

        adMob_interstitial.loadAd(builder.build());


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_select_activity);
        // The list is static, so it lives for the whole process and the asset is parsed only on
        // the first creation.
        if(DefineParameter.listWallpaper==null){
            readJSONDataFile();
        }
        add_admob_smart();
        adIntersitial();

        gridViewFrame = findViewById(R.id.gridViewFrame);
        // The adapter keeps a reference to the same array, so grid positions map one to one onto
        // listWallpaper indexes.
        gridViewFrame.setAdapter(new WallpaperAdapter(SelectWallpaperActivity.this, DefineParameter.listWallpaper));
        gridViewFrame.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the bare file name goes under "PATH", without the wallpaper folder prefix;
                // for example, tapping cell 2 sends listWallpaper[2].
                startActivity(new Intent(SelectWallpaperActivity.this, DisplayActivity.class).putExtra("PATH", DefineParameter.listWallpaper[position]));
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The banner is null only if onCreate did not reach add_admob_smart.
        if(adMob_smart!=null) adMob_smart.resume();
    }

    @Override
    protected void onPause() {
        super.onPause(); // Always call the superclass method first
        if(adMob_smart!=null) adMob_smart.pause();
    }


    /**
     * Parses only the first line of the asset, so the whole JSON array must sit on that single
     * line; each object's "file_name" becomes one entry, and optString stores an empty string when
     * the key is absent.
     */
    public void readJSONDataFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(getAssets().open(DefineParameter.FILE_NAME), "UTF-8"));
            String dataLine = reader.readLine();
            JSONArray arrData = new JSONArray(dataLine);
            if (arrData != null) {
                // Sized to the parsed array, so an empty JSON array gives a zero-length list and
                // an empty grid.
                DefineParameter.listWallpaper = new String[arrData.length()];
                for (int i = 0; i < DefineParameter.listWallpaper.length; i++) {
                    final JSONObject obj = arrData.getJSONObject(i);
                    DefineParameter.listWallpaper[i] = obj.optString("file_name");
                }
            }

            Log.i("", "Size Of Data : " + DefineParameter.listWallpaper.length);

        } catch (JSONException e) {
            // On a parse or read error the method returns and leaves listWallpaper as it was,
            // which is null on a first run.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    // No op
                }
            }
            return;
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    // No op
                }
            }
            return;
        } finally {
            // Runs on every path, including after the catch blocks above have already closed the
            // reader.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // No op
                }
            }
        }
    }
}
