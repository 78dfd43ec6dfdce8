package app.caregiver

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.RemoveAmbientGartaNiaResponse

/**
 * The care recipients screen: its participants list ([reload] and [fetchTalsaRenParticipants]
 * both fetch it), the logins that may still be linked, and the removal of a care receiver.
 */
interface TalsaRenContract : ViewCallbacks {
    fun reload()

    fun fetchTalsaRenParticipants()

    fun refreshTalsaRen(customerId: Int)

    suspend fun removeGartaNia(gartaNiaId: Int): RemoveAmbientGartaNiaResponse?
}
