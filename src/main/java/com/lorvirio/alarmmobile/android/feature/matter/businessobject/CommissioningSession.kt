/*
 * Holds the mutable state of one Matter pairing session and lets it travel through Android
 * Parcels. writeToParcel writes each field in a fixed order, and CommissioningSessionCreator reads
 * them back in exactly that order, so the two must change together. Booleans are written as the
 * ints 1 or 0, and the optional multi-admin device is preceded by a presence flag. The default
 * timeouts are 10 * 60 * 1000 = 600000 ms for commissioning and 60 * 1000 = 60000 ms for
 * asynchronous messages.
 */
package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

/**
 * Class that will associate information regarding a session of a single user's request to pair a Matter device
 */
@StabilityInferred(parameters = 0)
data class CommissioningSession(
    val sessionId: String,
    var currentStep: MatterCommissioningWizardStep? = null,
    var onboardingPayload: String = "",
    var is11DigitFlow: Boolean = false,
    var fabricId: String = "0",
    var nodeId: String = "0",
    var deviceName: String = "",
    var hasStarted: Boolean = false,
    var isCommissioningCompleted: Boolean = false,
    var commissioningTimeoutMillis: Long = 10 * 60 * 1000L,
    var asyncMessageTimeoutMillis: Long = 60 * 1000L,
    var isInternal: Boolean = false,
    var multiAdminDevice: MatterMultiAdminDevice? = null,
    var isManualMultiAdmin: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<CommissioningSession> = CommissioningSessionCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the parcel layout that createFromParcel reads; adding, removing
     * or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        // writeParcelable records the step's class, which is why the reader passes a class loader;
        // a null step is written as well and comes back as null.
        parcel.writeParcelable(currentStep, flags)
        parcel.writeString(onboardingPayload)
        parcel.writeInt(if (is11DigitFlow) 1 else 0)
        parcel.writeString(fabricId)
        parcel.writeString(nodeId)
        parcel.writeString(deviceName)
        parcel.writeInt(if (hasStarted) 1 else 0)
        parcel.writeInt(if (isCommissioningCompleted) 1 else 0)
        parcel.writeLong(commissioningTimeoutMillis)
        parcel.writeLong(asyncMessageTimeoutMillis)
        parcel.writeInt(if (isInternal) 1 else 0)

        // The device is written inline through its own writeToParcel, with no class information,
        // so a leading 1 or 0 tells the reader whether those bytes follow at all.
        if (multiAdminDevice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multiAdminDevice?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isManualMultiAdmin) 1 else 0)
    }

    class CommissioningSessionCreator : Parcelable.Creator<CommissioningSession> {
        override fun createFromParcel(parcel: Parcel): CommissioningSession {
            // Each !! throws a NullPointerException if a null string was written; these fields
            // have non-null types, so parcels produced by writeToParcel always hold strings here.
            val sessionId = parcel.readString()!!
            val currentStep: MatterCommissioningWizardStep? = parcel.readParcelable(CommissioningSession::class.java.classLoader)
            val onboardingPayload = parcel.readString()!!
            val is11DigitFlow = parcel.readInt() != 0
            val fabricId = parcel.readString()!!
            val nodeId = parcel.readString()!!
            val deviceName = parcel.readString()!!
            val hasStarted = parcel.readInt() != 0
            val isCommissioningCompleted = parcel.readInt() != 0
            val commissioningTimeoutMillis = parcel.readLong()
            val asyncMessageTimeoutMillis = parcel.readLong()
            val isInternal = parcel.readInt() != 0

            // Only 0 means absent; any other value makes the reader consume a
            // MatterMultiAdminDevice from the bytes that follow.
            val hasDeviceParcel = parcel.readInt()
            val device = if (hasDeviceParcel == 0) { null } else {
                MatterMultiAdminDevice.CREATOR.createFromParcel(parcel)
            }
            val isManualMultiAdmin = parcel.readInt() != 0

            return CommissioningSession(
                sessionId = sessionId,
                currentStep = currentStep,
                onboardingPayload = onboardingPayload,
                is11DigitFlow = is11DigitFlow,
                fabricId = fabricId,
                nodeId = nodeId,
                deviceName = deviceName,
                hasStarted = hasStarted,
                isCommissioningCompleted = isCommissioningCompleted,
                commissioningTimeoutMillis = commissioningTimeoutMillis,
                asyncMessageTimeoutMillis = asyncMessageTimeoutMillis,
                isInternal = isInternal,
                multiAdminDevice = device,
                isManualMultiAdmin = isManualMultiAdmin
            )
        }

        override fun newArray(size: Int): Array<CommissioningSession?> {
          return arrayOfNulls(size)
        }
    }
}
