/*
 * Two list checks for the camera install screens. The first diffs an old list of one camera
 * against a new list with a second camera in front, through CameraListDiffCallback, and records
 * the updates DiffUtil dispatches. The second puts two scan results in a CameraScanAdapter shown
 * by a RecyclerView in a real activity and clicks the second row. It then checks that the second
 * result is the last one reported selected.
 */
package app.camera.install

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.bluetooth.lowenergy.central.feature.video.CameraScanResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The camera install screens' lists: the configure screen's camera rows and the scan screen's found cameras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraInstallListsTest {
    /**
     * Each camera differs from the others only by the serial given as its identifier; every other
     * install field keeps its default.
     */
    private fun camera(serial: String) = SharedInstallingCamera().apply {
        setInstallingCamera(InstallingCamera(_identifier = serial))
    }

    @Test
    fun aCameraAddedToTheConfigureListIsInsertedAsARow() {
        val a = camera("A")
        val b = camera("B")
        val updates = mutableListOf<String>()
        // The final false turns off move detection, so any reorder would arrive as removals and
        // insertions rather than moves.
        DiffUtil.calculateDiff(CameraListDiffCallback(listOf(a), listOf(b, a), true, true), false)
            .dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) { updates += "insert $position" }
                override fun onRemoved(position: Int, count: Int) { updates += "remove $position" }
                override fun onMoved(fromPosition: Int, toPosition: Int) { updates += "move $fromPosition" }
                override fun onChanged(position: Int, count: Int, payload: Any?) {}
            })
        // The header stays at 0, so camera B comes in at row 1.
        assertEquals(listOf("insert 1"), updates)
    }

    @Test
    fun theTappedCameraOfSeveralStaysTheSelection() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val selections = mutableListOf<CameraScanResult>()
        val adapter = CameraScanAdapter(activity, "", object : CameraScanAdapter.CameraScanClickListener {
            override fun onDeviceSelected(selectedBleDevice: CameraScanResult) { selections += selectedBleDevice }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val first = CameraScanResult("Front", "00:11:22:33:44:55", -40)
        val second = CameraScanResult("Back", "66:77:88:99:AA:BB", -60)
        // The list is submitted before any layout pass; layOut idles the main looper first, so any
        // posted list update has landed before rows are bound.
        adapter.submitList(listOf(first, second))
        layOut(list)

        // findViewHolderForAdapterPosition gives null for a row not laid out, so this relies on
        // both rows fitting in the 1080 by 1920 layout.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A second pass lets any update posted by the click run before the last selection is read.
        layOut(list)

        assertEquals(second, selections.last())
    }

    /**
     * Idles the main looper, then measures and lays out the list at a fixed 1080 by 1920, so its
     * rows exist without waiting for a frame.
     */
    private fun layOut(list: RecyclerView) {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }
}
