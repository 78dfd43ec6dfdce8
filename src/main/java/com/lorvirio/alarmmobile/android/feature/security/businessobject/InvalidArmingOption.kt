/*
 * Holds the set of arming options marked invalid. In a parcel it is a count followed by one enum
 * name per option, and the creator rebuilds the set from exactly that layout.
 */
package com.lorvirio.alarmmobile.android.feature.security.businessobject

import android.os.Parcel
import android.os.Parcelable

import security.arming2.ArmingOption

data class InvalidArmingOption(
    var invalidOption: Set<ArmingOption> = hashSetOf()
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<InvalidArmingOption> =
            object : Parcelable.Creator<InvalidArmingOption> {
                override fun createFromParcel(parcel: Parcel): InvalidArmingOption {
                    val size = parcel.readInt()
                    // A LinkedHashSet keeps the parcel's order. For example, a count of 2 then two
                    // names gives a two-element set, while a name written twice would collapse to
                    // one entry.
                    val mutableSet: MutableSet<ArmingOption> = LinkedHashSet(size)
                    for (index in 0 until size) {
                        mutableSet.add(ArmingOption.valueOf(parcel.readString()!!))
                    }
                    return InvalidArmingOption(invalidOption = mutableSet)
                }

                override fun newArray(size: Int): Array<InvalidArmingOption?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Passes along the same set reference, so the new instance shares the set object and does not
     * copy it.
     */
    constructor(invalidArmingOption: InvalidArmingOption) : this(invalidArmingOption.invalidOption)

    /**
     * Returns a new wrapper built through the copy constructor, so it shares invalidOption's set
     * with this instance.
     */
    fun duplicate(): InvalidArmingOption {
        return InvalidArmingOption(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(invalidOption.size)
        invalidOption.forEach { armingOption ->
            dest.writeString(armingOption.name)
        }
    }
}
