/*
 * Declares how one commissioning session and the selected device's details are stored, created,
 * read, replaced and cleared. CommissioningSessionHolder implements it.
 */
package app.matter.commissioning2

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSession

interface CommissioningSessionStore {

    fun setDeviceDetails(
        productName: String,
        deviceImageUrl: String
    )

    fun createSession(
        sessionId: String,
        commissioningTimeoutMillis: Long,
        asyncMessageTimeoutMillis: Long,
        isInternal: Boolean
    ): CommissioningSession

    fun getSelectedDevice(): CurrentlySelectedDevice

    fun clear()

    /**
     * In CommissioningSessionHolder this is null until a session is created or set, and null again
     * after clear.
     */
    fun getSession(): CommissioningSession?

    fun setSession(commissioningSession: CommissioningSession)
}
