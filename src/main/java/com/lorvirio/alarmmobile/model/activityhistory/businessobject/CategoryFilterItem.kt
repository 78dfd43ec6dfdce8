/*
 * Holds a category filter's ID, event types, device IDs and user IDs, and flattens all four into
 * an Android Parcel and back in the same order.
 */
package com.lorvirio.alarmmobile.model.activityhistory.businessobject

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class CategoryFilterItem(
    @Json(name = "CategoryId") val categoryId: String = "",
    @Json(name = "EventTypes") val eventTypes: List<String> = emptyList(),
    @Json(name = "DeviceIds") val deviceIds: List<String> = emptyList(),
    @Transient val userIds: List<String> = emptyList()
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeStringList(eventTypes)
        dest.writeStringList(deviceIds)
        dest.writeStringList(userIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryFilterItem> {
        /**
         * Reads in the order writeToParcel writes, and each !! throws if the parcel holds a null
         * string or list in that slot.
         */
        override fun createFromParcel(parcel: Parcel): CategoryFilterItem {
            return CategoryFilterItem(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<CategoryFilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
