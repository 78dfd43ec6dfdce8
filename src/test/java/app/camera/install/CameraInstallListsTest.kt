package app.camera.install

import android.app.Application
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The camera install screens' lists: the configure screen's camera rows and the scan screen's found cameras. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraInstallListsTest {
    private fun camera(serial: String) = SharedInstallingCamera().apply {
        setInstallingCamera(InstallingCamera(_identifier = serial))
    }

    @Test
    fun aCameraAddedToTheConfigureListIsInsertedAsARow() {
        val a = camera("A")
        val b = camera("B")
        val updates = mutableListOf<String>()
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
}
