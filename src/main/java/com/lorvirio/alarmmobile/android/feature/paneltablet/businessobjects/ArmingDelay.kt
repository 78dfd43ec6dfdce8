package com.lorvirio.alarmmobile.android.feature.paneltablet.businessobjects

import android.os.Parcel
import android.os.Parcelable

/**
 * Memento for keeping information related to entry/exit delays.
 */
data class ArmingDelay(
    val entryDelay: String = "",
    val entryDelayExpirationTime: String = "",
    val isEntryDelayTrouble: Boolean = false,
    val exitDelay: String = "") : Parcelable {

    /**
     * {@inheritDoc}
     */
    override fun describeContents(): Int {
        return 0
    }

    /** The entry delay in seconds, which a disarm screen counts down; empty when none was passed. */
    fun hasValue(): Boolean = entryDelay.isNotEmpty()

    fun value(): String = entryDelay

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel; the boolean is stored as 1 or
        // 0.
        dest.writeString(entryDelay)
        dest.writeString(entryDelayExpirationTime)
        dest.writeInt(if (isEntryDelayTrouble) 1 else 0)
        dest.writeString(exitDelay)
    }

    /**
     * Parcelable interface object that creates our class.
     */
    class ArmingDelayCreator : Parcelable.Creator<ArmingDelay> {
        override fun createFromParcel(source: Parcel): ArmingDelay {
            // Reads are positional, so "!!" throws if a null string is read; writeToParcel never
            // writes one, because the fields are non-null.
            return ArmingDelay(source.readString()!!,
                               source.readString()!!,
                               source.readInt() != 0,
                               source.readString()!!)
        }
        override fun newArray(size: Int): Array<ArmingDelay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Parcelable objects must be all caps and create our class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArmingDelay> = ArmingDelayCreator()
    }
}
