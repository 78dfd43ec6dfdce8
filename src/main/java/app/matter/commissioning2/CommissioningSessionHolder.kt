/*
 * Keeps one commissioning session and the details of the device being installed in a single
 * process-wide object that implements CommissioningSessionStore. setDeviceDetails writes into one
 * CurrentlySelectedMatterDevice instance, and getSelectedDevice hands out that same instance every
 * time, so all callers share it. createSession yields a new session only when none is stored,
 * which means before the first session or after clear. setSession replaces the stored session
 * without that check.
 */
package app.matter.commissioning2

import app.util4.Logger2
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningSession
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CurrentlySelectedMatterDevice

object CommissioningSessionHolder : CommissioningSessionStore {

    private var session: CommissioningSession? = null
    /**
     * Created once with an empty product name and image URL. It is never replaced, only changed by
     * setDeviceDetails.
     */
    private val selectedDevice = CurrentlySelectedMatterDevice("", "")

    override fun setDeviceDetails(
        productName: String,
        deviceImageUrl: String
    ) {
        selectedDevice.productName = productName
        selectedDevice.deviceImageUrl = deviceImageUrl
    }

    override fun createSession(
        sessionId: String,
        commissioningTimeoutMillis: Long,
        asyncMessageTimeoutMillis: Long,
        isInternal: Boolean
    ): CommissioningSession {
        // Calling createSession twice without clear in between throws IllegalStateException
        // instead of overwriting the stored session.
        if (session != null) {
            throw IllegalStateException(
                "Existing commissioning session was not cleared before attempting to create. " +
                        "Potential bug?"
            )
        } else {
            session = CommissioningSession(
                sessionId,
            commissioningTimeoutMillis =  commissioningTimeoutMillis,
            asyncMessageTimeoutMillis = asyncMessageTimeoutMillis,
            isInternal = isInternal)
            Logger2.logWarning("Created new commissioning session: $session")
            // The !! cannot fail here because session was assigned just above.
            return session!!
        }
    }

    override fun getSelectedDevice(): CurrentlySelectedDevice {
        return selectedDevice
    }

    override fun clear() {
        session = null
        // The selectedDevice instance is kept, not recreated. Its cancelInstallation runs after
        // the session reference is dropped.
        selectedDevice.cancelInstallation()
    }

    override fun getSession(): CommissioningSession? {
        return session
    }

    override fun setSession(commissioningSession: CommissioningSession) {
        this.session = commissioningSession
    }
}
