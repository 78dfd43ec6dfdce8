/*
 * Builds a QR scan intent through BarcodeScanIntents, with a quoted prompt and toolbar colours. It
 * then starts BarcodeScanActivity with the camera feature and permission granted. The test checks
 * the screen's own scanning label and the intent it starts for BarcodeToolbarCaptureActivity. That
 * intent is read from Robolectric's record of started activities, so the capture screen itself
 * never runs.
 */
package com.lorvirio.alarmmobile.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.widget.TextView;
import app.barcode4.BarcodeScanIntents;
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
public class BarcodeScanActivityTest {

    /** Opened as the web view opens it: the QR prompt shows and the scanner starts in the toolbar capture screen. */
    @Test
    public void startsToolbarScannerWithPrompt() {
        Application app = RuntimeEnvironment.getApplication();
        // Both the feature and the permission are set on the shadows before the activity is built,
        // so they are in place when setup runs.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The prompt goes in wrapped in double quotes, and the PROMPT_MESSAGE check below expects
        // it without them, so the quotes are dropped on the way.
        Intent intent = BarcodeScanIntents.INSTANCE.createIntent(true, app, ParseBarcodeScanType.Default,
                BarcodeScanCodeType.QRCODE, "field", "event", "\"Scan the panel\"", true,
                new BarcodeToolbarColors(Color.WHITE, Color.WHITE, Color.RED, Color.BLUE));

        BarcodeScanActivity activity = Robolectric.buildActivity(BarcodeScanActivity.class, intent).setup().get();

        TextView scanning = activity.findViewById(com.lorvirio.alarmmobile.android.R.id.scanning_text);
        assertEquals("Scanning qr", scanning.getText().toString());
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarcodeToolbarCaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("Scan the panel", scan.getStringExtra("PROMPT_MESSAGE"));
        // The third colour, Color.RED, is expected as the day toolbar background. The default of 0
        // would only come back if the extra were missing, and it would fail the check.
        assertEquals(Color.RED, scan.getIntExtra("TOOLBAR_BACKGROUND_COLOR_DAY", 0));
    }
}
