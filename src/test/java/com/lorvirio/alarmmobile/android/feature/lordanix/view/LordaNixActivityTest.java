/*
 * Writes a small PNG into the app cache, wraps its file Uri together with titles, two image URLs
 * and an int array in LordaNixData, and starts LordaNixActivity with the intent that newIntent
 * builds from that data. The activity must stay open, hold an ImageBlenderFragment under the
 * SEASONAL_OVERLAY_FRAGMENT tag, and use the data's first text as its action bar title. The png
 * helper supplies the snapshot file.
 */
package com.lorvirio.alarmmobile.android.feature.lordanix.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.graphicblender.image.ImageBlenderFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class LordaNixActivityTest {
    @Test
    public void seasonalOverlayOpensTheImageBlenderOnTheSnapshot() throws Exception {
        FakeAndroidKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // The 64 by 48 image is written before the activity is built, so the Uri points at a file
        // that already exists.
        File snapshot = png(app, "snapshot.png", 64, 48);
        LordaNixData data = new LordaNixData(Uri.fromFile(snapshot), "Holiday Stamps", "Drag a stamp", "Our porch",
                "Seen on the camera", new ArrayList<>(Arrays.asList("https://localhost/stamp.png", "https://localhost/mark.png")), new int[]{250, 3});

        // The activity is started from newIntent's intent, so the data reaches it the same way it
        // would from a caller.
        LordaNixActivity activity = Robolectric.buildActivity(LordaNixActivity.class,
                LordaNixActivity.newIntent(app, data)).setup().get();
        ShadowLooper.idleMainLooper();

        // Checked first, because an activity that finishes during setup would make the fragment
        // and title checks meaningless.
        assertFalse(activity.isFinishing());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("SEASONAL_OVERLAY_FRAGMENT") instanceof ImageBlenderFragment);
        assertEquals("Holiday Stamps", activity.getSupportActionBar().getTitle().toString());
    }

    /**
     * Creates or overwrites the named file in the cache directory. The bitmap is blank ARGB_8888,
     * and PNG is lossless, so the quality value of 100 has no effect on the output.
     * Try-with-resources closes the stream before the file is returned.
     */
    private static File png(Application app, String name, int width, int height) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
