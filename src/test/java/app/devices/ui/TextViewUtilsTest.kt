package app.devices.ui

import android.widget.TextView
import com.lorvirio.alarmmobile.android.Launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Live video overlay text on a dense display: its size is a quarter of its pixel height. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"], qualifiers = "xxhdpi")
class TextViewUtilsTest {
    @Test
    fun overlayTextIsAQuarterOfItsPixelHeight() {
        val view = TextView(RuntimeEnvironment.getApplication())

        TextViewUtils.styleOverlayText(view, 720)

        assertEquals(11.5f, view.textSize, 0.01f)
    }
}
