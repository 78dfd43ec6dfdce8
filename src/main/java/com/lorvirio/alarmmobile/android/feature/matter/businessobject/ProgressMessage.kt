package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import feature.matter.commissioning.CommissioningStep
import feature.matter.commissioning.ControllerError
import feature.matter.commissioning.PairingState

import kotlinx.parcelize.Parcelize

/**
 * Progress update of the commissioning session.
 *
 * @param nodeId Id of the device node, empty if not yet known
 * @param pairingStatus Optional [PairingState] of the pairing
 * @param pairingProgress Optional [CommissioningStep] the pairing has reached
 * @param failureReason Optional [ControllerError] if the pairing failed
 */
@Parcelize
data class ProgressMessage(
    private val nodeId: String = "",
    val pairingStatus: PairingState? = null,
    private val pairingProgress: CommissioningStep? = null,
    val failureReason: ControllerError? = null
) : CommissioningSessionMessage() {

    /**
     * Builds the message from the raw status, progress and failure strings. Each string is matched
     * to its enum constant by name, ignoring underscores and case.
     *
     * @param nodeId String of the node id if known
     * @param pairingStatusString String for matching to the [PairingState]
     * @param pairingProgressString String for matching to the [CommissioningStep]
     * @param failureReasonString String for matching to the [ControllerError]
     */
    constructor(
        nodeId: String,
        pairingStatusString: String,
        pairingProgressString: String,
        failureReasonString: String
    ): this(
        nodeId,

        // normalize the strings by removing the underscores, then compare them ignoring case;
        // a string without a matching constant gives null.
        pairingStatus = PairingState.values().firstOrNull {
            // Both sides drop underscores and compare ignoring case, so "IN_PROGRESS",
            // "inprogress" and "InProgress" all match one constant. If two constants differ only
            // by underscores or case, the first declared wins; no match gives null.
            pairingStatusString.replace("_", "").equals(it.name.replace("_", ""), true)
        },
        pairingProgress = CommissioningStep.values()
            .firstOrNull {
                // The same name matching applies here; an unrecognised step string leaves
                // pairingProgress null instead of throwing.
                pairingProgressString.replace("_", "").equals(it.name.replace("_", ""), true)
            },

        failureReason = ControllerError.values()
            .firstOrNull {
                // A string that names no ControllerError gives a null failureReason.
                failureReasonString.replace("_", "").equals(it.name.replace("_", ""), true)
            }
    )

    /**
     * [isEquivalentTo] checks whether [other] is a [ProgressMessage] with the same [pairingStatus],
     * [pairingProgress] and [failureReason]. The node id is not compared.
     *
     * @param other [CommissioningSessionMessage] to compare with.
     * @return true if the compared values match
     */
    override fun isEquivalentTo(other: CommissioningSessionMessage?): Boolean {
        // Any other message subtype is never equivalent, whatever it holds.
        return if (other !is ProgressMessage) {
            false
        } else {
            // nodeId is left out, so updates for different nodes in the same state are equivalent
            // here, while the data class equals() still tells them apart.
            pairingStatus == other.pairingStatus
                    && pairingProgress == other.pairingProgress
                    && failureReason == other.failureReason
        }
    }
}
