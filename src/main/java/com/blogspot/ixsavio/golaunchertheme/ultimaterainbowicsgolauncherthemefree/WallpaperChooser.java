/*
 * Lets the user browse wallpaper thumbnails in a gallery, preview the selected one full size, and
 * apply it as the system wallpaper. onCreate first builds two parallel lists of drawable IDs from
 * string-array resources, then attaches a gallery whose adapter reads the thumbnail list. Each
 * selection event records the position and updates the preview from the image list. The set button
 * applies the image at the recorded position and then closes the screen.
 */
package com.blogspot.ixsavio.golaunchertheme.ultimaterainbowicsgolauncherthemefree;

import java.io.IOException;
import java.util.ArrayList;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class WallpaperChooser extends Activity implements AdapterView.OnItemSelectedListener,
        View.OnClickListener {
    private static final String TAG = "WallpaperChooser";

    /**
     * Thumbnail drawable IDs; index i pairs with index i in mImages.
     */
    private ArrayList<Integer> mThumbs;
    private ArrayList<Integer> mImages;
    private ImageView mImageView;
    /**
     * Gallery position of the current choice; it stays 0 until a selection event arrives.
     */
    private int mSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter is attached, because getCount reads mThumbs.
        findWallpapers();
        setContentView(R.layout.wallpaper_chooser);

        Gallery gallery = (Gallery) findViewById(R.id.gallery);
        gallery.setAdapter(new ImageAdapter());
        gallery.setOnItemSelectedListener(this);

        mImageView = (ImageView) findViewById(R.id.wallpaper);
        findViewById(R.id.set).setOnClickListener(this);
    }

    private void findWallpapers() {
        mThumbs = new ArrayList<Integer>();
        mImages = new ArrayList<Integer>();
        addWallpapers(R.array.wallpapers);
        addWallpapers(R.array.extra_wallpapers);
    }

    /**
     * Looks up each name as a drawable and name plus _thumb as its thumbnail. getIdentifier
     * returns 0 for an unknown name, so an entry is kept only when both exist, which keeps the two
     * lists the same length. For example, a name that has a drawable but no _thumb drawable is
     * dropped entirely.
     */
    private void addWallpapers(int list) {
        Resources resources = getResources();
        String packageName = getPackageName();
        for (String name : resources.getStringArray(list)) {
            int image = resources.getIdentifier(name, "drawable", packageName);
            int thumb = resources.getIdentifier(name + "_thumb", "drawable", packageName);
            if (image != 0 && thumb != 0) {
                mImages.add(image);
                mThumbs.add(thumb);
            }
        }
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mSelected = position;
        // Positions come from the adapter built on mThumbs, and the lists are parallel, so the
        // same index is valid in mImages.
        mImageView.setImageResource(mImages.get(position));
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }

    public void onClick(View v) {
        try {
            // On IOException the error is logged and the activity stays open, because finish is
            // reached only after setResource returns.
            WallpaperManager.getInstance(this).setResource(mImages.get(mSelected));
            finish();
        } catch (IOException e) {
            Log.e(TAG, "Failed to set wallpaper", e);
        }
    }

    private class ImageAdapter extends BaseAdapter {
        public int getCount() {
            return mThumbs.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the recycled ImageView when the gallery passes one, and inflates a new item only
         * when convertView is null.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = (ImageView) convertView;
            if (image == null) {
                image = (ImageView) getLayoutInflater().inflate(R.layout.wallpaper_item, parent, false);
            }
            image.setImageResource(mThumbs.get(position));
            return image;
        }
    }
}
