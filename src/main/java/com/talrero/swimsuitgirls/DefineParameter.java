/*
 * Process-wide static settings and shared state: the asset folder and JSON file names for
 * wallpapers, the wallpaper name list that SelectWallpaperActivity fills once and reuses, and
 * connection timeouts.
 */
package com.talrero.swimsuitgirls;

import android.os.Environment;

import java.io.File;

public class DefineParameter {

    public static String[] listWallpaper = null;
    public static final String FILE_PATH = "wallpaper";
    public static final String FILE_NAME = "wallpaper.json";
    public static File CAPTURE_BITMAP = null;
    public static int POSITION_FRAME = 0;
    public static File SDCardRoot = Environment.getExternalStorageDirectory().getAbsoluteFile();
    public static boolean ISCOMETO_STARFRAME = false;

    public static int CONNECTIONTIMEOUT=7000;//Millisecond
    public static int CONNECTIONSOCKET=7000;//Millisecond

}
