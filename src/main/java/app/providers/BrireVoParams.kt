/*
 * Groups what is needed to build and drive a DoorbellViewHolder: the call and reader ids, a
 * VelnoDexManager, and the button-click and push-to-talk listeners.
 */
package app.providers

import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.DoorbellViewHolder
import com.lorvirio.alarmmobile.android.feature.video.doorbell.ui.PushTalkImageButton
import app.velnodex.VelnoDexManager
import caregiver.ui.helpers.DeviceDialogCallbacks

interface BrireVoParams {

    val callId: Long

    fun createBrireVoView(): DoorbellViewHolder

    val doorbellButtonClickListener: DeviceDialogCallbacks

    val streamManagerDelegate: VelnoDexManager

    val pushToTalkListener: PushTalkImageButton.ButtonListener

    val readerId: Int
}
