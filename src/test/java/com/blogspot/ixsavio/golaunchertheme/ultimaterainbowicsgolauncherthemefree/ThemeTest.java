/*
 * Verifies the package as a theme provider. Exactly one activity must answer the theme action. Its
 * resources, read by name through the package manager, must have a non-empty title string and a
 * non-empty info string, and must match every generated R constant. They must also supply an image
 * plus a _thumb image for each name in three string-array lists.
 */
package com.blogspot.ixsavio.golaunchertheme.ultimaterainbowicsgolauncherthemefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
    @Test
    public void launcherFindsThemeAndReadsItsResourcesByName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> found =
                manager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0);
        assertEquals(1, found.size());
        String pkg = found.get(0).activityInfo.packageName;
        Resources res = manager.getResourcesForApplication(pkg);

        assertFalse(res.getString(res.getIdentifier("theme_title", "string", pkg)).isEmpty());
        assertFalse(res.getString(res.getIdentifier("theme_info", "string", pkg)).isEmpty());

        // Each nested R class, such as drawable or string, names a resource type. Each of its
        // fields must resolve by name to its own ID, so lookups by name from outside the app find
        // the same resources.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null),
                        res.getIdentifier(field.getName(), type.getSimpleName(), pkg));
            }
        }

        for (String list : new String[] {"wallpaperlist", "backgroundlist", "dock_backgroundlist"}) {
            for (String name : res.getStringArray(res.getIdentifier(list, "array", pkg))) {
                // getIdentifier returns 0 for a missing resource; the resource name serves as the
                // failure message.
                assertNotEquals(name, 0, res.getIdentifier(name, "drawable", pkg));
                assertNotEquals(name + "_thumb", 0, res.getIdentifier(name + "_thumb", "drawable", pkg));
            }
        }
    }
}
