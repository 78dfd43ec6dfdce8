/*
 * Mutable holder for one Matter message's state: the session ID, the message type, and optional
 * readiness, progress and pairing confirmation payloads, carried as a NullResponse.
 */
package com.lorvirio.alarmmobile.android.feature.matter.webservice.response

import com.lorvirio.alarmmobile.android.feature.matter.businessobject.PairingConfirmationMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ProgressMessage
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.ReadinessMessage
import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse

/**
 * Encapsulation of a null response from a Matter service.
 */
class MatterNullResponse(
    var sessionId: String = "",
    var messageType: String = "",
    var readinessMessage: ReadinessMessage? = null,
    var progressMessage: ProgressMessage? = null,
    var pairingConfirmationMessage: PairingConfirmationMessage? = null,
) : NullResponse() {
    /**
     * Clears the readiness and progress messages.
     */
    fun clearReadinessAndProgress() {
        // Only these two are reset, and sessionId, messageType and pairingConfirmationMessage keep
        // their current values.
        readinessMessage = null
        progressMessage = null
    }
}
