/*
 * Holds the state of one garage door as a mutable value object and exposes it through the
 * identity, menu and switch interfaces it implements. The door name serves as both label and name,
 * and index is derived from the flags and the status. The item can travel through an Android
 * Parcel: writeToParcel writes nine fields in a fixed order, and CREATOR reads them back in that
 * same order into the primary constructor. Equality, hashing and toString all cover those same
 * nine fields.
 */
package com.lorvirio.alarmmobile.android.feature.garage.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.device2.IdentifiedEntity
import app.model2.MenuItem2
import app.model2.Switchable

/**
 * A wrapper for a single garage door.
 */
@StabilityInferred(parameters = 0)
class GarageDoorItem(
    id: Int = 0,
    customerId: Int = 0,
    var garageDoorName: String = "",
    var garageDoorStatus: Int = 0,
    var isInMalfunction: Boolean = false,
    var isPositionUnknown: Boolean = false,
    var supportsRemoteControl: Boolean = false,
    var supportsAndroidAuto: Boolean = false,
    var shouldHideDeviceStatus: Boolean = false
) : IdentifiedEntity(id, customerId), MenuItem2, Switchable, Parcelable
{
    // Builds a door from its identifiers only. Every other field gets the same empty, zero or
    // false value that the primary constructor uses by default.
    constructor(id: Int, customerId: Int) : this(id, customerId, "", 0, false, false, false, false, false)

    // The write order here is the wire format, because createFromParcel reads the same nine values
    // back in this order. Adding, removing or reordering a field must therefore be done in both
    // places. Booleans are written as 1 for true and 0 for false.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(garageDoorId)
        dest.writeInt(customerId)
        dest.writeString(garageDoorName)
        dest.writeInt(garageDoorStatus)
        dest.writeInt(if (isInMalfunction) 1 else 0)
        dest.writeInt(if (isPositionUnknown) 1 else 0)
        dest.writeInt(if (supportsRemoteControl) 1 else 0)
        dest.writeInt(if (supportsAndroidAuto) 1 else 0)
        dest.writeInt(if (shouldHideDeviceStatus) 1 else 0)
    }

    // No file descriptors are written, so no special content flags are reported.
    override fun describeContents() = 0

    // Keeps the constructor id for the id and itemId overrides, for parceling and for equality.
    private val garageDoorId: Int = id
    override val customerId: Int = customerId

    // A malfunction or an unknown position takes precedence over the reported status
    override val index: Int
        get() = if (isInMalfunction) 13 else if (isPositionUnknown) 39 else garageDoorStatus

    override val label: String
        get() = garageDoorName

    override val id: Int get() = garageDoorId
    override val itemId: Int get() = id
    override val name: String get() = garageDoorName

    // Returns shouldHideDeviceStatus directly, so the door counts as enabled exactly when that
    // flag is true.
    override fun isEnabled(): Boolean = shouldHideDeviceStatus

    // Two items are equal only if the other object is a GarageDoorItem and all nine fields match,
    // from the two ids through shouldHideDeviceStatus.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GarageDoorItem) {
            return false
        }
        if (garageDoorId != other.garageDoorId) {
            return false
        }
        if (customerId != other.customerId) {
            return false
        }
        if (garageDoorName != other.garageDoorName) {
            return false
        }
        if (garageDoorStatus != other.garageDoorStatus) {
            return false
        }
        if (isInMalfunction != other.isInMalfunction) {
            return false
        }
        if (isPositionUnknown != other.isPositionUnknown) {
            return false
        }
        if (supportsRemoteControl != other.supportsRemoteControl) {
            return false
        }
        if (supportsAndroidAuto != other.supportsAndroidAuto) {
            return false
        }
        return shouldHideDeviceStatus == other.shouldHideDeviceStatus
    }

    // Folds the same nine fields as equals with the multiply-by-31 scheme, so equal items hash
    // alike. Every field except the two ids is a var, so changing one changes the hash; don't
    // mutate an item while it is a key in a hash-based set or map.
    override fun hashCode(): Int {
        var result = garageDoorId.hashCode()
        result = result * 31 + customerId.hashCode()
        result = result * 31 + garageDoorName.hashCode()
        result = result * 31 + garageDoorStatus.hashCode()
        result = result * 31 + isInMalfunction.hashCode()
        result = result * 31 + isPositionUnknown.hashCode()
        result = result * 31 + supportsRemoteControl.hashCode()
        result = result * 31 + supportsAndroidAuto.hashCode()
        result = result * 31 + shouldHideDeviceStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "GarageDoorItem(id=" + garageDoorId + ", customerId=" + customerId + ", garageDoorName=" + garageDoorName +
            ", garageDoorStatus=" + garageDoorStatus + ", isInMalfunction=" + isInMalfunction +
            ", isPositionUnknown=" + isPositionUnknown + ", supportsRemoteControl=" + supportsRemoteControl +
            ", supportsAndroidAuto=" + supportsAndroidAuto + ", shouldHideDeviceStatus=" + shouldHideDeviceStatus + ")"
    }

    companion object CREATOR : Parcelable.Creator<GarageDoorItem> {
        override fun createFromParcel(parcel: Parcel): GarageDoorItem {
            // Arguments map by position to id, customerId, name, status and the five flags, and
            // any nonzero int reads as true. The name is asserted non-null, which holds for
            // parcels made by writeToParcel because garageDoorName is a non-null String.
            return GarageDoorItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<GarageDoorItem?> {
            return arrayOfNulls(size)
        }
    }
}
