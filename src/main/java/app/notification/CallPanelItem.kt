/*
 * Holds a panel's preview image URL, notification type, name and id, and exposes the panel name as
 * its call id.
 */
package app.notification

import com.elnorel.sdk.call.rest.Call
import app.videocall.CallIdProvider

class CallPanelItem(
    private val previewImageUrl: String,
    private val notificationType: Call.NotificationType,
    private val panelName: String,
    private val panelId: Long
) : CallIdProvider {

    /**
     * The call id is the panel name, not panelId.
     */
    override fun getCallId(): String {
        return panelName
    }

}
