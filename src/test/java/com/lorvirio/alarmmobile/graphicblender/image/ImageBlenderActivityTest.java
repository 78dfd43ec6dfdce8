/*
 * Drives ImageBlenderActivity under Robolectric with native graphics, so bitmaps are really
 * encoded to and decoded from files. Both tests write a background file into a temporary folder
 * and build an ImageBlenderConfig whose background image path is a downloads folder that does not
 * exist yet. They start the activity with the config and the background file's path as intent
 * extras, then select the blender fragment's download menu item. One test checks the shown bitmap
 * and the saved result; the other gives a file that won't decode and checks that an error is
 * logged and nothing is written.
 */
package com.lorvirio.alarmmobile.graphicblender.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.lorvirio.alarmmobile.android.FakeAndroidKeyStore;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.graphicblender.image.model.OverlayData;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The blender screen shows the background image it is given; its download item saves the image
 * into the config's download folder and hands the saved path back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class ImageBlenderActivityTest {
    /**
     * Gives each test a fresh folder for the background file and the downloads, which JUnit
     * deletes after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheBackgroundAndDownloadsIt() throws Exception {
        FakeAndroidKeyStore.install();
        File background = folder.newFile("background.png");
        try (OutputStream out = new FileOutputStream(background)) {
            // A blank 40 by 20 bitmap written as PNG at full quality; its width is checked on the
            // shown image and its height on the saved file.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Not created here: the first test expects the download to write into it, and the second
        // relies on it still being absent afterwards.
        File downloads = new File(folder.getRoot(), "downloads");
        // The config's background image path is the folder that the download saves into, while the
        // background itself travels as a file path in the intent.
        ImageBlenderConfig config = new ImageBlenderConfig.Builder()
                .setOverlayData(new OverlayData(new ArrayList<>(), new ArrayList<>()))
                .setBackgroundImagePath(downloads.getPath())
                .setStampImagePath(folder.getRoot().getPath())
                .build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBlenderActivity.class)
                .putExtra("IMAGE_BLENDER_CONFIG_TAG", config)
                .putExtra("BACKGROUND_IMAGE_FILE_PATH_TAG", background.getPath());
        ImageBlenderActivity activity = Robolectric.buildActivity(ImageBlenderActivity.class, intent).setup().get();
        // Runs work posted during start-up, so the image view has its drawable before it is read.
        ShadowLooper.idleMainLooper();

        ImageView shown = activity.findViewById(R.id.blending_image_view);
        // Width 40 matches the bitmap written above, so the displayed image is the decoded
        // background file.
        assertEquals(40, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        Fragment blender = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // Calls the fragment's menu handler directly rather than through a toolbar; true means the
        // handler took the item.
        assertTrue(blender.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download)));
        ShadowActivity shadow = shadowOf(activity);
        // No looper idling is needed between the tap and these checks, because the activity is
        // already finishing with RESULT_OK and a result intent when the handler returns.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        String saved = shadow.getResultIntent().getStringExtra("RESULT_IMAGE_PATH_TAG");
        // The saved path lies inside the downloads folder that the config named.
        assertTrue(saved.startsWith(downloads.getPath()));
        // Decoding the saved file gives height 20, so a real image was written to that path, not
        // just a name returned.
        assertEquals(20, BitmapFactory.decodeFile(saved).getHeight());
    }

    @Test
    public void downloadWithABackgroundThatIsNoImageReportsIt() throws Exception {
        FakeAndroidKeyStore.install();
        // A background file that doesn't decode, such as a download cut short.
        File background = folder.newFile("background.png");
        // The file holds ASCII text and no image header, so BitmapFactory cannot decode it.
        try (OutputStream out = new FileOutputStream(background)) {
            out.write("no image".getBytes(StandardCharsets.US_ASCII));
        }
        File downloads = new File(folder.getRoot(), "downloads");
        ImageBlenderConfig config = new ImageBlenderConfig.Builder()
                .setOverlayData(new OverlayData(new ArrayList<>(), new ArrayList<>()))
                .setBackgroundImagePath(downloads.getPath())
                .setStampImagePath(folder.getRoot().getPath())
                .build();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBlenderActivity.class)
                .putExtra("IMAGE_BLENDER_CONFIG_TAG", config)
                .putExtra("BACKGROUND_IMAGE_FILE_PATH_TAG", background.getPath());
        ImageBlenderActivity activity = Robolectric.buildActivity(ImageBlenderActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        // Clears the logs gathered while the activity started, so the check below only sees
        // messages produced by the tap.
        ShadowLog.clear();

        Fragment blender = activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
        // The item still counts as handled even though no image can be saved.
        assertTrue(blender.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download)));
        // The tap reports the missing background to the activity, which stays open; nothing is saved.
        assertTrue(ShadowLog.getLogsForTag(ImageBlenderActivity.LOG_TAG).stream()
                .anyMatch(item -> item.msg.equals("onError = No background image was given")));
        // The activity staying open and the downloads folder never being created show that the
        // failure stops the flow before anything is saved.
        assertFalse(activity.isFinishing());
        assertFalse(downloads.exists());
    }
}
