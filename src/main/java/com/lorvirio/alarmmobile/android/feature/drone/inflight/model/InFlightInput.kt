/*
 * Defines a closed set of parcelable inputs: an Invalid singleton, a LiveView holding a device id,
 * and Mission and Poi variants holding a device id plus a string id. Each variant writes its
 * fields to a Parcel in a fixed order, and its creator reads them back in that same order, so the
 * two methods must change together. The equals and hashCode overrides compare only the constructor
 * fields. Invalid writes a single int and reads a single int back, keeping its parcel footprint
 * balanced even though it carries no data.
 */
package com.lorvirio.alarmmobile.android.feature.drone.inflight.model

import android.os.Parcel
import android.os.Parcelable

sealed class InFlightInput : Parcelable {
    object Invalid : InFlightInput() {
        @JvmField
        val CREATOR: Parcelable.Creator<Invalid> = InvalidCreator()

        class InvalidCreator : Parcelable.Creator<Invalid> {
            override fun createFromParcel(parcel: Parcel): Invalid {
                // The int is read and discarded only to move the parcel position past the value
                // written by writeToParcel; Invalid is always returned.
                parcel.readInt()
                return Invalid
            }

            override fun newArray(size: Int): Array<Invalid?> {
                return arrayOfNulls(size)
            }
        }

        private const val unsetDeviceId = -1

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must stay in step with InvalidCreator, which consumes exactly one int.
            parcel.writeInt(1)
        }
    }

    data class LiveView(private val deviceId: Int) : InFlightInput() {
        override fun equals(other: Any?): Boolean {
            other ?: return false
            // Equality holds only for another LiveView with the same deviceId, so two instances
            // built with id 7 are equal.
            return this === other || other is LiveView && deviceId == other.deviceId
        }

        override fun hashCode(): Int {
            return deviceId.hashCode()
        }

        class LiveViewCreator : Parcelable.Creator<LiveView> {
            override fun createFromParcel(parcel: Parcel): LiveView {
                return LiveView(parcel.readInt())
            }

            override fun newArray(size: Int): Array<LiveView?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(deviceId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LiveView> = LiveViewCreator()
        }
    }

    data class Mission(private val deviceId: Int, private val missionId: String) : InFlightInput() {
        override fun equals(other: Any?): Boolean {
            other ?: return false
            return this === other || other is Mission && deviceId == other.deviceId && missionId == other.missionId
        }

        override fun hashCode(): Int {
            // Combines both fields with multiplier 31, e.g. deviceId 2 contributes 62 before the
            // missionId hash is added.
            return deviceId.hashCode() * 31 + missionId.hashCode()
        }

        class MissionCreator : Parcelable.Creator<Mission> {
            override fun createFromParcel(parcel: Parcel): Mission {
                // Reads the int before the string, matching writeToParcel; the !! throws if the
                // parcel held a null string where missionId was expected.
                return Mission(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Mission?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order here, int then string, is the order MissionCreator reads them in.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(deviceId)
                writeString(missionId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mission> = MissionCreator()
        }
    }

    data class Poi(private val deviceId: Int, private val poiId: String) : InFlightInput() {
        override fun equals(other: Any?): Boolean {
            other ?: return false
            return this === other || other is Poi && deviceId == other.deviceId && poiId == other.poiId
        }

        override fun hashCode(): Int {
            return deviceId.hashCode() * 31 + poiId.hashCode()
        }

        class PoiCreator : Parcelable.Creator<Poi> {
            override fun createFromParcel(parcel: Parcel): Poi {
                // Same int-then-string order as writeToParcel below; a null string in the parcel
                // throws at the !!.
                return Poi(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Poi?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(deviceId)
                writeString(poiId)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Poi> = PoiCreator()
        }
    }
}
