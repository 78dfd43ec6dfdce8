/*
 * Carries a lock's on-demand code state (code counts, the code string and its expiration text) so
 * that it can be passed between Android components as a Parcelable. The secondary constructor
 * reads the fields in exactly the order writeToParcel writes them: two ints, then two strings.
 * CREATOR rebuilds instances through that constructor.
 */
package com.lorvirio.alarmmobile.android.feature.locks.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.util.ParcelableKt

/**
 * Holds On Demand Code information.
 */
data class CurrentOnDemandCodeInfo(
    val availableCodes: Int = 0,
    val totalCodes: Int = 0,
    var onDemandCode: String = "",
    var expirationUtc: String = "",
) : ParcelableKt {
    
    /**
     * The read order must match writeToParcel field for field. A null string read from the parcel
     * becomes an empty string, so both String properties are never null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
    )
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(availableCodes)
        dest.writeInt(totalCodes)
        dest.writeString(onDemandCode)
        dest.writeString(expirationUtc)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrentOnDemandCodeInfo> = object : Parcelable.Creator<CurrentOnDemandCodeInfo> {
            override fun createFromParcel(source: Parcel): CurrentOnDemandCodeInfo {
                return CurrentOnDemandCodeInfo(source)
            }
            
            override fun newArray(size: Int): Array<CurrentOnDemandCodeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
