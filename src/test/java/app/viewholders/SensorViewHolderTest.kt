/*
 * The test inflates one sensor row and binds it first to a bypassable item and then to a plain
 * one, the way a list reuses a row. It then reads the first item's state and the labels gathered
 * by both click callbacks. Both items are built with their own ShadeRepositoryFacade.
 */
package app.viewholders

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.items.SensorDashboardItem
import app.resources2.LayoutIds
import app.shades.ShadeRepositoryFacade
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/**
 * The sensor status rows (SensorViewHolder): a recycled row bound to another sensor leaves the sensor it showed before
 * as it was, and reports no click for it.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class SensorViewHolderTest {
    @Test
    fun aRecycledRowLeavesThePreviousSensorAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // With a parent and attachToRoot false, the row gets the parent's layout params but is not
        // added to it, as a list adapter inflates rows.
        val holder = SensorViewHolder(LayoutInflater.from(activity).inflate(LayoutIds.sensors_row, FrameLayout(activity), false))
        val frontDoor = SensorDashboardItem(
            SensorStatusItem(1, 1, deviceName = "Front door", supportsBypass = true, isSensorBypassed = true),
            ShadeRepositoryFacade(),
        )
        val window = SensorDashboardItem(SensorStatusItem(2, 1, deviceName = "Window"), ShadeRepositoryFacade())
        val clicks = mutableListOf<String>()

        holder.bind(frontDoor) { clicks += it.label }
        // The second bind reuses the same holder with a new callback; this is the step that could
        // touch the item bound before.
        holder.bind(window) { clicks += it.label }

        // The first item is read only after the row has moved on; a change made to it by the
        // second bind would turn this false.
        assertTrue(frontDoor.isOpen)
        // Comparing with an empty list prints any labels that were recorded if the check fails.
        assertEquals(emptyList<String>(), clicks)
    }
}
