/*
 * Chains two screens. BarcodeScanActivity is built from a BARCODE intent so that Robolectric
 * records the intent it starts, and that recorded intent then builds
 * BarcodeToolbarCaptureActivity. The test checks that the prompt reaches the decorated barcode
 * view's status text and that the toolbar shows the third colour passed in BarcodeToolbarColors.
 * Because the capture screen is built from the recorded intent rather than a hand-made one, the
 * extras the first screen writes are the ones the second reads.
 */
package com.lorvirio.alarmmobile.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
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
public class BarcodeToolbarCaptureActivityTest {

    /** Opened with the scan intent that the barcode screen starts: the prompt and the day toolbar colour show. */
    @Test
    public void showsPromptInToolbarColours() {
        Application app = RuntimeEnvironment.getApplication();
        // The camera feature and permission are granted before either screen is built.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Intent intent = BarcodeScanActivity.Companion.createIntent(app, ParseBarcodeScanType.Default,
                BarcodeScanCodeType.BARCODE, "field", "event", "Scan the label", true,
                new BarcodeToolbarColors(Color.WHITE, Color.WHITE, Color.RED, Color.BLUE));
        // This intent comes from BarcodeScanActivity.Companion rather than BarcodeScanIntents,
        // with a prompt that carries no quotes.
        BarcodeScanActivity scanScreen = Robolectric.buildActivity(BarcodeScanActivity.class, intent).setup().get();
        // getNextStartedActivity takes the recorded intent off Robolectric's list of started
        // activities.
        Intent scan = shadowOf(scanScreen).getNextStartedActivity();

        BarcodeToolbarCaptureActivity capture =
                Robolectric.buildActivity(BarcodeToolbarCaptureActivity.class, scan).setup().get();

        DecoratedBarcodeView barcodeView = capture.findViewById(com.lorvirio.alarmmobile.android.R.id.barcode_view);
        assertEquals("Scan the label", barcodeView.getStatusView().getText().toString());
        View toolbar = capture.findViewById(com.lorvirio.alarmmobile.android.R.id.toolbar);
        // The cast expects a plain ColorDrawable background. Color.RED, the third colour, is the
        // day background.
        assertEquals(Color.RED, ((ColorDrawable) toolbar.getBackground()).getColor());
    }
}
