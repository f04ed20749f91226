/*
 * Adapter for the wallpaper grid that holds an array of asset file names. For each cell it reuses
 * or inflates the item layout, opens the file from the wallpaper asset folder, and decodes a
 * heavily downsampled bitmap into the cell's image.
 */
package com.talrero.swimsuitgirls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class WallpaperAdapter extends BaseAdapter {

    private Context mContext;
    private String[] frameList;

    public WallpaperAdapter(Context con, String[] frame) {
        mContext = con;
        frameList = frame;
    }

    @Override
    public int getCount() {
        // The array must be non-null, because the count is read from it directly.
        return frameList.length;
    }

    @Override
    public Object getItem(int position) {
        return frameList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        View v = view;
        // Recycled views keep their holder in the tag, so inflation and the findViewById lookup
        // happen only once per view.
        if (v == null) {
            holder = new ViewHolder();
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.wallpaper_item_gridview, null);
            holder.imgFrame = v.findViewById(R.id.imageFrame);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        final String item = (String) getItem(position);
        // A null entry leaves whatever image the recycled view last showed.
        if (item != null) {
            InputStream ims = null;
            try {
                Log.i("", "PATH : " + DefineParameter.FILE_PATH + "/" + item);
                ims = mContext.getAssets().open(DefineParameter.FILE_PATH + "/" + item);
                BitmapFactory.Options lOptions = new BitmapFactory.Options();
                // Each decoded side is divided by the sample size: a 1500-pixel-wide image becomes
                // about 100 pixels wide, and the decoder may round the factor down to a power of
                // two.
                lOptions.inSampleSize = 15;
                Bitmap lBitmap = BitmapFactory.decodeStream(ims, null, lOptions);
                holder.imgFrame.setImageBitmap(lBitmap);
            } catch (IOException e) {
                // A missing asset is only logged, and the cell keeps its previous image.
                e.printStackTrace();
            } finally {
                // Closed on both paths; a failed open leaves nothing to close.
                if (ims != null) {
                    try {
                        ims.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return v;
    }

    /**
     * Caches the cell's ImageView so that rebinding a recycled view avoids another lookup.
     */
    static class ViewHolder {
        ImageView imgFrame;
    }

}
