/*
 * Starts BarcodeScanActivityV2 from its companion's createIntent with the camera feature and
 * permission granted. It checks that the prompt reached its text view and that the BarcodeView
 * preview has a decoder factory, which the test takes as decoding having started. Robolectric's
 * activity-context switch is a system property shared by later tests in the JVM, so it is set only
 * for this test and cleared in finally.
 */
package com.lorvirio.alarmmobile.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;
import com.journeyapps.barcodescanner.BarcodeView;
import com.lorvirio.alarmmobile.android.Launch;
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeScanCodeType;
import com.lorvirio.alarmmobile.barcode.businessobjects.BarcodeToolbarColors;
import com.lorvirio.alarmmobile.barcode.businessobjects.ParseBarcodeScanType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = Launch.ShadowCrashReporter.class, instrumentedPackages = "logging2")
public class BarcodeScanActivityV2Test {

    /** With the camera allowed, the screen shows the prompt and starts decoding in its preview once resumed. */
    @Test
    public void showsPromptAndStartsScanning() {
        // The screen sizes its scan zone from the window's display, which only an activity context has.
        System.setProperty("robolectric.createActivityContexts", "true");
        // The try opens right after the property is set, so finally clears it even if building the
        // activity throws.
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            // Unlike the older screen's intent, this prompt has no quotes, and it is expected back
            // unchanged.
            Intent intent = BarcodeScanActivityV2.Companion.createIntent(app, ParseBarcodeScanType.Default,
                    BarcodeScanCodeType.QRCODE, "field", "event", "Scan the camera",
                    new BarcodeToolbarColors(Color.WHITE, Color.WHITE, Color.RED, Color.BLUE));

            // setup() runs create, start and resume, so anything started on resume has happened
            // before the checks.
            BarcodeScanActivityV2 activity = Robolectric.buildActivity(BarcodeScanActivityV2.class, intent).setup().get();

            TextView prompt = activity.findViewById(com.lorvirio.alarmmobile.android.R.id.prompt_text);
            assertEquals("Scan the camera", prompt.getText().toString());
            BarcodeView preview = activity.findViewById(com.lorvirio.alarmmobile.android.R.id.preview_view);
            // A null factory fails here with the message that decoding did not start.
            assertNotNull("decoding did not start", preview.getDecoderFactory());
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }
}
