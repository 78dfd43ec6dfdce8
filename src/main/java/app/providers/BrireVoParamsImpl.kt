/*
 * Implements BrireVoParams from constructor values. The ids and both listeners are exposed
 * directly as overridden properties.
 */
package app.providers

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.DoorbellViewHolder
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import app.velnodex.VelnoDexManager
import app.ui.binding2.BrireVoBinding
import caregiver.ui.helpers.DeviceDialogCallbacks

class BrireVoParamsImpl(
    private val brireVoFragmentBinding: BrireVoBinding,
    private val velnoDexManagerDelegate: VelnoDexManager,
    override val readerId: Int, override val callId: Long,
    override val doorbellButtonClickListener: DeviceDialogCallbacks,
    override val pushToTalkListener: PushTalkImageButton.ButtonListener
) :
    BrireVoParams {

    /**
     * Exposes the constructor's VelnoDexManager under the interface's property name.
     */
    override val streamManagerDelegate: VelnoDexManager
        get() = velnoDexManagerDelegate

    /**
     * Each call builds a new DoorbellViewHolder over the same binding.
     */
    override fun createBrireVoView(): DoorbellViewHolder {
        return DoorbellViewHolder(brireVoFragmentBinding)
    }
}
