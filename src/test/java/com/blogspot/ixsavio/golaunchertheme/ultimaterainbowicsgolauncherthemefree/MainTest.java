/*
 * Checks that the app's launcher entry starts an activity that shows the hello text and the
 * startup dialog, and that tapping the dialog's positive button closes it. The activity class is
 * found through the package manager rather than named directly. That way the test also covers the
 * manifest's launcher declaration.
 */
package com.blogspot.ixsavio.golaunchertheme.ultimaterainbowicsgolauncherthemefree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Test
    public void launcherStartsMainWithTextAndDialog() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The intent is limited to this package, so exactly one launcher activity must be
        // declared; declaring none or several fails here.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        Class<? extends Activity> start =
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);

        // setup drives the activity through create, start and resume, so the dialog opened in
        // onCreate already exists.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Expects the main layout's root view to be a TextView holding the hello string.
        TextView hello = (TextView) content.getChildAt(0);
        assertEquals(activity.getString(R.string.hello), hello.getText().toString());

        // The most recently shown dialog is taken to be the one onCreate opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = Shadows.shadowOf(dialog);
        assertEquals(activity.getString(R.string.dialogtitle), shadow.getTitle().toString());
        assertEquals(activity.getString(R.string.dialogcontent), shadow.getMessage().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.dialogok), ok.getText().toString());
        ok.performClick();
        // The dismiss is processed on the main looper, so the looper is idled before checking that
        // the dialog is gone.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
