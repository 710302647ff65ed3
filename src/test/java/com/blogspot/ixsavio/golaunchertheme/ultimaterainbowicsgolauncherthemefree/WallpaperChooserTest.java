/*
 * Drives the wallpaper picker end to end. It resolves the single activity in this package that
 * answers the set-wallpaper action and checks the gallery contents. It then selects an item and
 * confirms that tapping set applies the matching full image and finishes the activity.
 */
package com.blogspot.ixsavio.golaunchertheme.ultimaterainbowicsgolauncherthemefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Gallery;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    @Test
    public void pickerSetsTheSelectedWallpaper() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent pick = new Intent(Intent.ACTION_SET_WALLPAPER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(pick, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> chooser =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(chooser, pick).setup().get();

        Gallery gallery = (Gallery) activity.findViewById(R.id.gallery);
        // The expected count is the number of entries the chooser keeps, meaning those with both
        // an image and a thumbnail.
        assertEquals(16, gallery.getCount());
        // Position 2 is the third kept entry, expected to be default_wallpaper3, so its thumbnail
        // must be the _thumb drawable.
        ImageView thumb = (ImageView) gallery.getAdapter().getView(2, null, gallery);
        assertEquals(R.drawable.default_wallpaper3_thumb,
                Shadows.shadowOf(thumb.getDrawable()).getCreatedFromResId());

        gallery.setSelection(2);
        // Idling the main looper lets the gallery deliver onItemSelected, which updates the
        // preview and the recorded position.
        ShadowLooper.idleMainLooper();
        ImageView preview = (ImageView) activity.findViewById(R.id.wallpaper);
        assertEquals(R.drawable.default_wallpaper3,
                Shadows.shadowOf(preview.getDrawable()).getCreatedFromResId());

        // Clicking set uses the position recorded by the selection, so the wallpaper applied must
        // be the same image the preview shows.
        activity.findViewById(R.id.set).performClick();
        assertTrue(WallpaperManager.getInstance(activity)
                .hasResourceWallpaper(R.drawable.default_wallpaper3));
        assertTrue(activity.isFinishing());
    }
}
