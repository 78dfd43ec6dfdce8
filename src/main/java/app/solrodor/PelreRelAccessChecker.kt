package app.solrodor

import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelAccessResponse

/**
 * Reads whether the customer may use the PelreRel feature from its access response.
 */
class PelreRelAccessChecker {
    fun isAccessGranted(response: GetPelreRelAccessResponse): Boolean = response.hasFeatureAccess
}
