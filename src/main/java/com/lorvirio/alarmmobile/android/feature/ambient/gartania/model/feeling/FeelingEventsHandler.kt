package com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.feeling

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.models.FeelingEvent
import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager

/**
 * Sends a care receiver's feeling to the server through the ambient manager, on the given looper.
 * A posted update is message 1, which FeelingRepository removes before posting a newer one.
 */
class FeelingEventsHandler(
    looper: Looper,
    private val ambientManager: AmbientManager
) : Handler(looper) {
    companion object {
        private const val MESSAGE_FEELING_UPDATE = 1
    }

    fun postFeelingUpdate(feelingValue: Int, timestamp: Long) {
        sendMessage(obtainMessage(MESSAGE_FEELING_UPDATE, FeelingEvent(feelingValue, timestamp)))
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val feelingEvent = msg.obj as? FeelingEvent ?: return
        ambientManager.sendUpdateEvent(false, null, feelingEvent, RefreshReason.FeelingUpdate)
    }
}
