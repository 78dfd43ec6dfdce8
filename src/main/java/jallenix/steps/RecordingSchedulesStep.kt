/*
 * Adds the recording schedule page after installation, using a fragment of its own rather than the
 * shared notification one.
 */
package jallenix.steps

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepRecordingScheduleFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * Post-Installation step showing the recording schedule page.
 */
class RecordingSchedulesStep : PostInstallationStep() {
    /**
     * Always true, so the schedule page is always kept.
     */
    override fun shouldDisplay(): Boolean {
        return true
    }

    override fun createFragment(camera: SharedInstallingCamera?, position: Int): AlarmFragment {
        // Only the camera and the position are passed; no page item is needed.
        return PostInstallationStepRecordingScheduleFragment.newInstance(camera, position)
    }
}
