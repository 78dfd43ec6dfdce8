/*
 * Supplies the audio provisioning screen as the fragment to push for this native view, created
 * through newInstance with the argument true.
 */
package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.nativeviews

import com.lorvirio.alarmmobile.feature.audio.ui.fragment.AudioProvisioningFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

class AudioSettings : BaseNativeView() {

    public override fun getFragmentToPush(): AlarmFragment {
        return AudioProvisioningFragment.newInstance(true)
    }

}
