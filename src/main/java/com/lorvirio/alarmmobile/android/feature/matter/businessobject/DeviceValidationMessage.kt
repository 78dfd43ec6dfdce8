/*
 * Carries one node's device validation result through a commissioning session, along with an
 * optional denial reason, network access permission, product name and image URL. The secondary
 * constructor turns raw strings into enum values through the companion lookups. The class is
 * Parcelable: writeToParcel and ParcelCreator write and read the same fields in the same order.
 * equals and hashCode compare all six fields. isSameKind compares only the validation result and
 * whether each of three optional fields is present.
 */
package com.lorvirio.alarmmobile.android.feature.matter.businessobject

import android.os.Parcel
import android.os.Parcelable
import matterdevice.DeviceValidationResult
import matterdevice.NetworkAccessPermission

class DeviceValidationMessage(
    private val nodeId: String = "",
    private val deviceValidationResult: DeviceValidationResult? = null,
    private val denialReason: String? = null,
    private val networkAccessPermission: NetworkAccessPermission? = null,
    val productName: String? = null,
    val deviceImageUrl: String? = null
) : CommissioningSessionMessage() {

    /**
     * A string that matches no enum constant becomes null here rather than throwing, so a non-null
     * deviceValidationResultString can still produce a null deviceValidationResult.
     */
    constructor(
        nodeIdString: String,
        deviceValidationResultString: String,
        denialReasonString: String?,
        networkAccessPermissionString: String?,
        productNameString: String?,
        deviceImageUrlString: String?,
    ) : this(
        nodeIdString,
        findDeviceValidationResult(deviceValidationResultString),
        denialReasonString,
        findNetworkAccessPermission(networkAccessPermissionString),
        productNameString,
        deviceImageUrlString
    )

    /**
     * Enum lookups ignore case and underscores, so inconsistently formatted
     * strings still match the enum values.
     */
    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks for the creator of this class.
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceValidationMessage> =
            ParcelCreator()

        // Returns the first constant whose name, with underscores removed, equals the stripped
        // input ignoring case. For a constant named A_B, the inputs "ab", "A_B" and "a_b" all
        // match. Input that matches no constant yields null.
        private fun findDeviceValidationResult(value: String) =
            value.replace("_", "").let { v ->
                DeviceValidationResult.values().find { it.name.replace("_", "").equals(v, true) }
            }

        // A null input short-circuits to null without scanning the constants.
        private fun findNetworkAccessPermission(value: String?) = value?.replace("_", "")?.let { v ->
            NetworkAccessPermission.values().find { it.name.replace("_", "").equals(v, true) }
        }
    }

    /**
     * Compares only whether each field is present, never its value. A productName of "X" on one
     * message and "Y" on the other still matches, but "X" against null does not.
     */
    private fun fieldsMatch(other: DeviceValidationMessage): Boolean {
        // Each of these fields matches only when it is set on both messages or null on both
        val productNameMatches =
            productName?.let{other.productName?.let{true}?:false}?:run{other.productName==null}
        val networkAccessPermissionMatches =
            networkAccessPermission?.let{other.networkAccessPermission?.let{true}?:false}?:run{other.networkAccessPermission==null}
        val deviceImageUrlMatches =
            deviceImageUrl?.let{other.deviceImageUrl?.let{true}?:false}?:run{other.deviceImageUrl==null}

        return productNameMatches && networkAccessPermissionMatches && deviceImageUrlMatches
    }

    /**
     * nodeId and denialReason are ignored here, so messages for different nodes count as the same
     * kind if they share a result and the same optional-field presence. Use equals when the values
     * themselves must agree.
     */
    override fun isSameKind(other: CommissioningSessionMessage): Boolean {
        return other is DeviceValidationMessage &&
                deviceValidationResult == other.deviceValidationResult &&
                fieldsMatch(other)
    }

    /**
     * Returns 0 because the parcel holds only strings and ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unlike isSameKind, this compares every field by value, including nodeId and denialReason;
     * hashCode uses the same six fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceValidationMessage) return false

        if (nodeId != other.nodeId) return false
        if (deviceValidationResult != other.deviceValidationResult) return false
        if (denialReason != other.denialReason) return false
        if (networkAccessPermission != other.networkAccessPermission) return false
        if (productName != other.productName) return false
        if (deviceImageUrl != other.deviceImageUrl) return false

        return true
    }

    /**
     * Folds each field in with the usual multiplier of 31, counting a null field as 0.
     */
    override fun hashCode(): Int {
        var result = nodeId.hashCode()
        result = 31 * result + (deviceValidationResult?.hashCode() ?: 0)
        result = 31 * result + (denialReason?.hashCode() ?: 0)
        result = 31 * result + (networkAccessPermission?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (deviceImageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceValidationMessage(nodeId=$nodeId, deviceValidationResult=$deviceValidationResult, " +
                "denialReason=$denialReason, networkAccessPermission=$networkAccessPermission," +
                " productName=$productName, deviceImageUrl=$deviceImageUrl)"
    }

    /**
     * Each enum is written as a 0 or 1 presence flag, followed by its name only when the flag is
     * 1; writeString already accepts null strings. The write order must match createFromParcel
     * exactly, or every later field will be read out of place.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(nodeId)
        if (deviceValidationResult == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(deviceValidationResult.name)
        }
        out.writeString(denialReason)
        if (networkAccessPermission == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(networkAccessPermission.name)
        }
        out.writeString(productName)
        out.writeString(deviceImageUrl)
    }

    class ParcelCreator : Parcelable.Creator<DeviceValidationMessage> {
        /**
         * Reads the fields in writeToParcel's order. nodeId is asserted non-null, which holds
         * because the primary constructor makes it non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): DeviceValidationMessage {
            return DeviceValidationMessage(
                nodeId = parcel.readString()!!,
                deviceValidationResult = if (parcel.readInt() == 0) null
                else {
                    // valueOf throws IllegalArgumentException if the name in the parcel is not a
                    // current constant of the enum.
                    DeviceValidationResult.valueOf(parcel.readString()!!)
                },
                denialReason = parcel.readString(),
                networkAccessPermission = if (parcel.readInt() == 0) null
                else {
                    NetworkAccessPermission.valueOf(parcel.readString()!!)
                },
                productName = parcel.readString(),
                deviceImageUrl = parcel.readString()
            )
        }

        /**
         * Called by the Parcelable machinery to size arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<DeviceValidationMessage?> {
            return arrayOfNulls(size)
        }
    }
}
