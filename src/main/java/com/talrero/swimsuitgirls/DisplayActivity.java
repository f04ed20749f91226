package com.talrero.swimsuitgirls;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows one wallpaper full size; the extra "PATH" holds its file name from wallpaper.json, without
 * the "wallpaper" folder prefix.
 */
public class DisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_activity);
        ImageView imgDisplay = findViewById(R.id.imageDisplay);
        try {
            // A missing PATH extra concatenates as "null", so open fails and the catch leaves the
            // image empty.
            InputStream ims = getAssets().open(DefineParameter.FILE_PATH + "/" + getIntent().getStringExtra("PATH"));
            imgDisplay.setImageBitmap(BitmapFactory.decodeStream(ims));
            ims.close();
        } catch (IOException e) {
            // A failed open is only logged; the activity still opens, showing nothing.
            e.printStackTrace();
        }
    }
}
