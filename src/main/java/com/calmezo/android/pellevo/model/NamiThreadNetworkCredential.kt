/*
 * Holds Thread network credentials copied from a local protobuf message. Equality and hashing are
 * overridden so the operational dataset compares by byte content, not array reference.
 */
package com.calmezo.android.pellevo.model

import nami.localmsgs.v1.Localmsgs

/**
 * Thread network credential.
 *
 */
data class NamiThreadNetworkCredential(
    val networkName: String,
    val panId: Int,
    val extendedPanId: Long,
    val channel: Int,
    val operationalDataset: ByteArray?
) {

    companion object {
        fun from(credential: Localmsgs.ThreadNetworkCredentials) = NamiThreadNetworkCredential(
            networkName = credential.networkName,
            panId = credential.panId,
            extendedPanId = credential.extendedPanId,
            channel = credential.channel,
            operationalDataset = credential.operationalDataset.toByteArray()
        )
    }

    /**
     * Folds the fields in the same order that equals compares them, so equal credentials hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = networkName.hashCode()
        result = 31 * result + panId
        result = 31 * result + extendedPanId.hashCode()
        result = 31 * result + channel
        result = 31 * result + (operationalDataset?.contentHashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NamiThreadNetworkCredential) return false
        // contentEquals accepts null on either side, so two null datasets are equal, but a null
        // and an array are not.
        return networkName == other.networkName && panId == other.panId &&
            extendedPanId == other.extendedPanId && channel == other.channel &&
            operationalDataset.contentEquals(other.operationalDataset)
    }
}
