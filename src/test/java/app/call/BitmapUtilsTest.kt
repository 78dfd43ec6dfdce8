/*
 * Fits a 640 by 480 bitmap to a view measured at exactly 400 by 900 and checks that the result has
 * the view's measured size.
 */
package app.call

import android.graphics.Bitmap
import android.view.View
import com.elnorel.sdk.call.AppService
import com.lorvirio.alarmmobile.android.Launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class BitmapUtilsTest {
    @Test
    fun aCallPreviewWiderThanItsPortraitViewFitsTheView() {
        // The call service sets up the call library that the preview loader logs through.
        Robolectric.buildService(AppService::class.java).create()
        val view = View(RuntimeEnvironment.getApplication())
        // EXACTLY specs fix the measured size at 400 by 900 whatever the view holds, so the view
        // has a size without a layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        // A 4:3 landscape bitmap against a 4:9 portrait view: the expected 400 by 900 is the
        // view's size, not the bitmap scaled at its own ratio.
        val preview = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)

        val fitted = BitmapUtils.fitBitmapToView(preview, view)

        assertEquals(listOf(400, 900), listOf(fitted.width, fitted.height))
    }
}
