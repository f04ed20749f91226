/*
 * Robolectric tests that start the app's launcher activity the way the system would and check what
 * it puts on screen. They expect one thumbnail per entry in the wallpaper.json asset, a banner in
 * the admob container, an interstitial that is shown, and the static wallpaper list reused when
 * the activity is created again. A tap on a thumbnail must open DisplayActivity with that file at
 * full size. Images on screen are compared with bitmaps decoded straight from the "wallpaper"
 * asset folder.
 */
package com.talrero.swimsuitgirls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectWallpaperActivityTest {

    @Before
    public void freshProcess() {
        // listWallpaper is static and outlives any one activity, so it is cleared here; otherwise
        // a test would see the list left by an earlier test.
        DefineParameter.listWallpaper = null;
    }

    /** The launcher activity, found through the manifest, as the system would start it. */
    private Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.talrero.swimsuitgirls");
        // The class comes from the manifest's launcher entry, so these tests follow whichever
        // activity is declared there.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private static Bitmap bitmapOf(View imageView) {
        return ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
    }

    private static Bitmap asset(Activity activity, String name) throws Exception {
        try (InputStream in = activity.getAssets().open("wallpaper/" + name)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void launcherShowsEveryWallpaperAsThumbnail() throws Exception {
        Activity activity = launch();
        // Only the first line is parsed, so the asset must hold the whole JSON array on one line.
        JSONArray json = new JSONArray(new Scanner(activity.getAssets().open("wallpaper.json")).nextLine());
        GridView grid = activity.findViewById(R.id.gridViewFrame);
        // Running the queued main-looper work lets the grid create its children before they are
        // counted.
        ShadowLooper.idleMainLooper();
        assertEquals(json.length(), grid.getChildCount());
        for (int i = 0; i < json.length(); i++) {
            Bitmap full = asset(activity, json.getJSONObject(i).getString("file_name"));
            Bitmap thumb = bitmapOf(grid.getChildAt(i).findViewById(R.id.imageFrame));
            // A thumbnail may be at most one eighth of the full width; a 1080-pixel-wide image,
            // for example, allows at most 135. The matching top-left pixel ties each thumbnail to
            // its own file.
            assertTrue(thumb.getWidth() <= full.getWidth() / 8);
            assertEquals(full.getPixel(0, 0), thumb.getPixel(0, 0));
        }
    }

    @Test
    public void bannerSitsInAdmob() throws Exception {
        ViewGroup admob = launch().findViewById(R.id.admob);
        assertTrue(admob.getChildAt(0) instanceof AdView);
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        java.lang.reflect.Field field = SelectWallpaperActivity.class.getDeclaredField("adMob_interstitial");
        field.setAccessible(true);
        // The field shown is set only by show(), so this checks that the activity called show()
        // while it was launched.
        assertTrue(((InterstitialAd) field.get(launch())).shown);
    }

    @Test
    public void secondCreationReusesTheList() throws Exception {
        launch();
        String[] first = DefineParameter.listWallpaper;
        GridView grid = launch().findViewById(R.id.gridViewFrame);
        // The second launch must keep the same array instance, and its adapter must cover every
        // entry.
        assertSame(first, DefineParameter.listWallpaper);
        assertEquals(first.length, grid.getAdapter().getCount());
    }

    @Test
    public void tapOpensThatWallpaperFullSize() throws Exception {
        Activity activity = launch();
        GridView grid = activity.findViewById(R.id.gridViewFrame);
        // Position 1 picks the second entry, so the extra "PATH" must equal listWallpaper[1].
        grid.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(DefineParameter.listWallpaper[1], started.getStringExtra("PATH"));

        // Robolectric records the started intent without running it, so it is passed to
        // DisplayActivity by hand. Matching width, height and corner pixel show the image is
        // displayed unscaled.
        Activity display = Robolectric.buildActivity(DisplayActivity.class, started).setup().get();
        Bitmap shown = bitmapOf(display.findViewById(R.id.imageDisplay));
        Bitmap full = asset(activity, started.getStringExtra("PATH"));
        assertEquals(full.getWidth(), shown.getWidth());
        assertEquals(full.getHeight(), shown.getHeight());
        assertEquals(full.getPixel(0, 0), shown.getPixel(0, 0));
    }
}
