/*
 * Carries the identity of one incoming call (call id, device id and name, customer id) between
 * Android components, either as a Parcel or as a Bundle of extras. The Parcel path writes the four
 * fields in a fixed order, and BrireVoDataCreator reads them back in that same order. fromBundle
 * rebuilds the object only when all four fields are present.
 */
package com.lorvirio.alarmmobile.android.feature.video.brirevo.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf

@StabilityInferred(parameters = 0) data class BrireVoData(val callId: String,
                                                               val deviceId: Int,
                                                               val deviceName: String,
                                                               val customerId: Int) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here is the wire format: createFromParcel must read in exactly this sequence, or
     * values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callId)
        dest.writeInt(deviceId)
        dest.writeString(deviceName)
        dest.writeInt(customerId)
    }

    fun toBundle(): Bundle {
        return bundleOf(
            EXTRA_CALL_ID_KEY to callId,
            EXTRA_DEVICE_ID_KEY to deviceId,
            EXTRA_DEVICE_NAME_KEY to deviceName,
            EXTRA_CUSTOMER_ID_KEY to customerId
        )
    }

    companion object Factory {

        @JvmField
        val CREATOR: Parcelable.Creator<BrireVoData> = BrireVoDataCreator()

        /**
         * Keys are prefixed with the class's fully qualified name, so they do not collide with
         * other extras in the same Bundle.
         */
        private val EXTRA_CALL_ID_KEY = BrireVoData::class.qualifiedName + ".EXTRA_CALL_ID"

        private val EXTRA_DEVICE_ID_KEY =
            BrireVoData::class.qualifiedName + ".EXTRA_DEVICE_ID"

        private val EXTRA_DEVICE_NAME_KEY =
            BrireVoData::class.qualifiedName + ".EXTRA_DEVICE_NAME"

        private val EXTRA_CUSTOMER_ID_KEY =
            BrireVoData::class.qualifiedName + ".EXTRA_CUSTOMER_ID"

        /**
         * Returns null instead of throwing when any field is absent. Both ints use -1 as the
         * missing marker, so a stored id of -1 is rejected too: a Bundle holding customerId -1
         * yields null even though the key exists.
         */
        fun fromBundle(bundle: Bundle): BrireVoData? {
            val callId = bundle.getString(EXTRA_CALL_ID_KEY) ?: return null
            val deviceId = bundle.getInt(EXTRA_DEVICE_ID_KEY, -1)
            if (deviceId == -1) {
                return null
            }
            val deviceName = bundle.getString(EXTRA_DEVICE_NAME_KEY) ?: return null
            val customerId = bundle.getInt(EXTRA_CUSTOMER_ID_KEY, -1)
            if (customerId == -1) {
                return null
            }
            return BrireVoData(callId, deviceId, deviceName, customerId)
        }
    }

    class BrireVoDataCreator : Parcelable.Creator<BrireVoData> {
        /**
         * The !! calls throw if a string slot reads as null; writeToParcel writes two non-null
         * strings in these positions.
         */
        override fun createFromParcel(parcel: Parcel): BrireVoData {
            return BrireVoData(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BrireVoData?> =
            arrayOfNulls(size)
    }
}
