/*
 * Reports the outcome of a pairing confirmation as one kind of CommissioningSessionMessage, with
 * typed enum fields instead of raw strings. A secondary constructor turns incoming strings into
 * VerificationResult and MatterEligibility constants, and isEquivalentTo decides whether two
 * messages carry the same outcome. The parcel form stores each enum by its name behind a 0 or 1
 * presence flag, and the creator reads the same sequence back.
 */
package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import feature.matter.commissioning.MatterEligibility
import feature.matter.commissioning.VerificationResult

@StabilityInferred(parameters = 0)
data class PairingConfirmationMessage(
    val nodeId: String = "",
    val confirmationResult: VerificationResult? = null,
    val declineReason: String? = null,
    val networkAccessPermission: MatterEligibility? = null,
    val productName: String? = null,
    val deviceImageUrl: String? = null,
    val is11DigitFlow: Boolean = false,
) : CommissioningSessionMessage() {
    // Enum names are matched ignoring underscores and case
    constructor(
        nodeIdString: String,
        confirmationResultString: String,
        declineReasonString: String?,
        networkAccessPermissionString: String?,
        productNameString: String?,
        deviceImageUrlString: String?,
        is11DigitFlow: Boolean
    ) :
        this(
            nodeId = nodeIdString,
            confirmationResult = VerificationResult.values().firstOrNull {
                // For example, "prompt_user_for_verification" becomes "promptuserforverification",
                // which equals PromptUserForVerification once case is ignored; a string that
                // matches no constant leaves confirmationResult null instead of throwing.
                it.name.replace("_", "").equals(confirmationResultString.replace("_", ""), ignoreCase = true)
            },
            declineReason = declineReasonString,
            networkAccessPermission = networkAccessPermissionString?.let { permission ->
                MatterEligibility.values().firstOrNull {
                    // A null permission string skips the lookup, and an unknown one also yields
                    // null.
                    it.name.replace("_", "").equals(permission.replace("_", ""), ignoreCase = true)
                }
            },
            productName = productNameString,
            deviceImageUrl = deviceImageUrlString,
            is11DigitFlow = is11DigitFlow
        )

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PairingConfirmationMessage> = PairingConfirmationMessageCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun isEquivalentTo(other: CommissioningSessionMessage?): Boolean {
        // A null message, or a message of any other type, is never equivalent.
        if (other !is PairingConfirmationMessage) return false

        // These results are treated as equivalent to each other
        val fungibleConfirmationResults = listOf(
            VerificationResult.Declined,
            VerificationResult.PromptUserForVerification
        )

        // Only the confirmation result and is11DigitFlow are compared; nodeId, declineReason and
        // the other fields are ignored. A Declined message and a PromptUserForVerification message
        // with the same is11DigitFlow count as equivalent in either direction, and two null
        // results match through ==.
        return (confirmationResult == other.confirmationResult ||
            (fungibleConfirmationResults.contains(confirmationResult) && fungibleConfirmationResults.contains(other.confirmationResult))) &&
            is11DigitFlow == other.is11DigitFlow
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nodeId)
        // The reader uses this flag to decide whether to consume an enum name string before moving
        // on to the next field.
        parcel.writeInt(if (confirmationResult == null) 0 else 1)
        confirmationResult?.run { parcel.writeString(name) }
        parcel.writeString(declineReason)
        parcel.writeInt(if (networkAccessPermission == null) 0 else 1)
        networkAccessPermission?.run { parcel.writeString(name) }
        parcel.writeString(productName)
        parcel.writeString(deviceImageUrl)
        parcel.writeInt(if (is11DigitFlow) 1 else 0)
    }

    class PairingConfirmationMessageCreator : Parcelable.Creator<PairingConfirmationMessage> {
        @Suppress("CyclomaticComplexMethod")
        override fun createFromParcel(parcel: Parcel): PairingConfirmationMessage {
            // Kotlin evaluates these arguments in the order written, which matches writeToParcel.
            // valueOf needs the exact constant name; that holds because the writer stores name and
            // not the loosely matched input.
            return PairingConfirmationMessage(
                nodeId = parcel.readString()!!,
                confirmationResult = if (parcel.readInt() == 0) null else VerificationResult.valueOf(parcel.readString()!!),
                declineReason = parcel.readString(),
                networkAccessPermission = if (parcel.readInt() == 0) null else MatterEligibility.valueOf(parcel.readString()!!),
                productName = parcel.readString(),
                deviceImageUrl = parcel.readString(),
                is11DigitFlow = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PairingConfirmationMessage?> {
            // Return an array with null references for the provided size
            return arrayOfNulls(size)
        }
    }
}
