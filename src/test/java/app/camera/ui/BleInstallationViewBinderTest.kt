/*
 * Builds the scan screen's views by hand inside a bare ConstraintLayout instead of inflating a
 * layout, then binds ScannedDeviceListBinding to that root. Each child gets one of the ids the
 * binding reads, with a view class of the kind it expects. The test disables the connect button,
 * enables it again and checks the bound button's enabled state.
 */
package app.camera.ui

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ViewIds
import app.ui.binding2.ScannedDeviceListBinding
import com.lorvirio.alarmmobile.android.Launch
import com.lorvirio.alarmmobile.android.view.DefaultButton
import com.lorvirio.alarmmobile.commonui.view.ActionButton
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The BLE camera scan screen's bindings: picking a scanned device lets the user go on with Connect. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class BleInstallationViewBinderTest {
    @Test
    fun aSelectedDeviceEnablesTheConnectButton() {
        // setup() moves the activity to the resumed state, so the views below get a themed
        // AppCompat context.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = ConstraintLayout(activity)
        // The id is set before the view is added, so bind finds each child under its id.
        fun add(view: View, id: Int) = root.addView(view.apply { this.id = id })
        add(ActionButton(activity), ViewIds.connect_button)
        add(Group(activity), ViewIds.loading_view_group)
        add(AlarmTextView(activity), ViewIds.main_description)
        add(RecyclerView(activity), ViewIds.multiple_scanned_device_list)
        add(LinearLayout(activity), ViewIds.multiple_scanned_device_list_container)
        add(Group(activity), ViewIds.multiple_scanned_device_view_group)
        add(BrandedProgressBar(activity), ViewIds.progress_bar)
        add(DefaultButton(activity), ViewIds.rescan_button)
        add(AlarmTextView(activity), ViewIds.secondary_description)
        add(AlarmTextView(activity), ViewIds.title)
        val binding = ScannedDeviceListBinding.bind(root)
        // Views start out enabled, so disabling first makes the final assertion depend on
        // enableConnectButton and not on the default state.
        binding.disableConnectButton()

        binding.enableConnectButton()

        assertTrue(binding.connectButton.isEnabled)
    }
}
