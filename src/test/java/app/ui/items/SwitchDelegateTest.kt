/*
 * Creates one SwitchDelegate row and binds it to two toggle models in turn, each with its own
 * change callback. It checks that neither callback fires while the row is bound.
 */
package app.ui.items

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.lorvirio.alarmmobile.android.Launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import palette.AssociateDeviceActionSheetToggleModel as ToggleModel

/**
 * The action sheet's toggle rows (SwitchDelegate): a recycled row bound to another toggle reports no change to the
 * toggle it showed before.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(shadows = [Launch.ShadowCrashReporter::class], instrumentedPackages = ["logging2"])
class SwitchDelegateTest {
    @Test
    fun aRecycledRowLeavesThePreviousTogglesListenerAlone() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val delegate = SwitchDelegate()
        // The cast is needed because createViewHolder does not return SwitchViewHolder as its
        // declared type.
        val holder = delegate.createViewHolder(FrameLayout(activity)) as SwitchDelegate.SwitchViewHolder
        val changes = mutableListOf<String>()

        delegate.bindViewHolder(ToggleModel("Notify", "", false, true) { _, checked -> changes += "Notify $checked" }, holder)
        // The third argument goes from false to true. If the first model's callback stayed on the
        // switch while its state was set, "Notify true" would be recorded.
        delegate.bindViewHolder(ToggleModel("Record", "", true, true) { _, checked -> changes += "Record $checked" }, holder)

        // An empty list also shows that binding does not report the new toggle's own state to its
        // callback.
        assertEquals(emptyList<String>(), changes)
    }
}
