package app.solrodor

import app.ambient.data.SystemGroupStoreDelegate
import app.core2.AlarmAppContract
import app.safety2.PelreRelPolicy
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse

/**
 * Reads whether the customer may use the PelreRel feature from its access response.
 */
class PelreRelAccessChecker {
    fun isAccessGranted(response: GetPelreRelAccessResponse): Boolean = response.hasFeatureAccess

    /** Whether the selected system grants the PelreRel permission (its policy's check). */
    fun isPelreRelEnabled(alarmApplication: AlarmAppContract): Boolean =
        SystemGroupStoreDelegate().checkPermission(PelreRelPolicy())
}
