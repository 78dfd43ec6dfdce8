/*
 * Event history item for system group views that adds two date strings, a customer id, optional
 * activity flags and a time zone to EventHistoryItemPresentable, and can travel in a Parcel.
 * writeToParcel writes every field in a fixed order, and ParcelCreator reads them back in that
 * same order into the constructor, so the two must change together. Equality and hashing extend
 * the superclass's with the two date strings.
 */
package com.lorvirio.alarmmobile.android.feature.enterpriseactivityhistory.model

import android.os.Parcel
import android.os.Parcelable
import app.camera.presentation.DetectionObjectType
import app.camera.presentation.RecordingLocation
import app.cancel.CancelCode
import com.lorvirio.alarmmobile.android.feature.activityhistory.model.presentable.AssociateDeviceEventInfoPresentable
import com.lorvirio.alarmmobile.android.feature.activityhistory.webservices.ActivityFlags
import device.sensor.DeviceType
import app.eventhistory.model.EventHistoryItemPresentable
import alarm.icons.NotificationIcon
import java.util.Date
import java.util.TimeZone

/**
 * All constructor arguments except the last five are passed up to EventHistoryItemPresentable;
 * writeToParcel and ParcelCreator follow this argument order exactly.
 */
class SystemGroupEventHistoryItemPresentable(
    private val eventDateParsed: Date, override val eventId: Long, eventDate: String?, override var commandStatus: CancelCode,
    override val eventSource: String?, override val eventTypeId: Int, override val eventSubtype: Int, override val deviceType: Int,
    override val deviceDescription: String?, override val eventDescription: String?, override val supportsLorviRel: Boolean,
    override val isDeleted: Boolean, override val correlatedId: Long, override val thumbnailUrl: String?,
    override val uploadedFrames: IntArray, override val deviceId: Int,
    mDeviceRoles: List<DeviceType>,
    mClassificationType: DetectionObjectType,
    mCustomIcon: NotificationIcon,
    mIsBraleRio: Boolean, mHasLinkedVideo: Boolean,
    mVideoStreamTypePresentable: RecordingLocation,
    hasSvr: Boolean, svrId: Int, cameraId: Int,
    override val videoStreamLink: String?,
    override val associateDeviceEventInfo: AssociateDeviceEventInfoPresentable,
    eventTimestampParsed: Date?,
    val secondaryDateParsed: String?,
    val primaryDateParsed: String,
    val customerId: Int,
    val activityFlags: ActivityFlags?,
    val unitTimeZone: TimeZone
) : EventHistoryItemPresentable(eventDateParsed, eventId, eventDate, commandStatus, eventSource, eventTypeId, eventSubtype, deviceType, deviceDescription, eventDescription, supportsLorviRel, isDeleted, correlatedId, thumbnailUrl, uploadedFrames, deviceId, mDeviceRoles, mClassificationType, mCustomIcon, mIsBraleRio, mHasLinkedVideo, mVideoStreamTypePresentable, hasSvr, svrId, cameraId, videoStreamLink, associateDeviceEventInfo, eventTimestampParsed), Parcelable {

        // Enums are written by name, booleans as 1 or 0, and the Dates and TimeZone as
        // Serializable; nullable strings go through writeString, which accepts null.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(eventDateParsed)
            dest.writeLong(eventId)
            dest.writeString(eventDateString)
            dest.writeString(commandStatus.name)
            dest.writeString(eventSource)
            dest.writeInt(eventTypeId)
            dest.writeInt(eventSubtype)
            dest.writeInt(deviceType)
            dest.writeString(deviceDescription)
            dest.writeString(eventDescription)
            dest.writeInt(if (supportsLorviRel) 1 else 0)
            dest.writeInt(if (isDeleted) 1 else 0)
            dest.writeLong(correlatedId)
            dest.writeString(thumbnailUrl)
            dest.writeIntArray(uploadedFrames)
            dest.writeInt(deviceId)
            // The role count is written first so the reader knows how many names follow; for two
            // roles the parcel gets 2 and then the two names in list order.
            dest.writeInt(mDeviceRoles.size)
            for (role in mDeviceRoles) {
                dest.writeString(role.name)
            }
            dest.writeString(mClassificationType.name)
            dest.writeString(mCustomIcon.name)
            dest.writeInt(if (mIsBraleRio) 1 else 0)
            dest.writeInt(if (mHasLinkedVideo) 1 else 0)
            dest.writeString(mVideoStreamTypePresentable.name)
            dest.writeInt(if (hasSvr) 1 else 0)
            dest.writeInt(svrId)
            dest.writeInt(cameraId)
            dest.writeString(videoStreamLink)
            // The nested info object writes itself inline into the same parcel, so its CREATOR
            // must be called at exactly this point when reading.
            associateDeviceEventInfo.writeToParcel(dest, flags)
            dest.writeSerializable(eventTimestampParsed)
            dest.writeString(secondaryDateParsed)
            dest.writeString(primaryDateParsed)
            dest.writeInt(customerId)
            // A 0 or 1 marker precedes the optional flags, so a null value costs one int and the
            // reader knows whether to read the nested object.
            if (activityFlags == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                activityFlags.writeToParcel(dest, flags)
            }
            dest.writeSerializable(unitTimeZone)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Superclass equality is checked first; beyond it only secondaryDateParsed and
        // primaryDateParsed are compared, so customerId, activityFlags and unitTimeZone do not
        // affect equality.
        override fun equals(other: Any?): Boolean {
            if (!super.equals(other)) {
                return false
            }
            if (other !is SystemGroupEventHistoryItemPresentable) {
                return false
            }
            if (secondaryDateParsed != other.secondaryDateParsed) {
                return false
            }
            if (primaryDateParsed != other.primaryDateParsed) {
                return false
            }
            return true
        }

        // Combines the superclass hash with the same two strings that equals compares, using the
        // usual 31 multiplier; a null secondaryDateParsed contributes 0, so items that are equal
        // get equal hashes.
        override fun hashCode(): Int {
            var result = super.hashCode()
            result = 31 * result + (secondaryDateParsed?.hashCode() ?: 0)
            result = 31 * result + primaryDateParsed.hashCode()
            return result
        }

        // Android looks up this static CREATOR field when unparcelling; @JvmField exposes it as a
        // plain static field instead of a companion getter.
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SystemGroupEventHistoryItemPresentable> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<SystemGroupEventHistoryItemPresentable> {
            /**
             * The first five values are read into locals and the rest inline as constructor
             * arguments; Kotlin evaluates arguments left to right, which keeps the reads in
             * writing order.
             */
            override fun createFromParcel(parcel: Parcel): SystemGroupEventHistoryItemPresentable {
                val eventDate = parcel.readSerializable() as Date
                val eventId: Long = parcel.readLong()
                val eventDateString = parcel.readString()
                // readString()!! throws if the name is missing and valueOf throws on an unknown
                // name; the same holds for the other enum reads below.
                val commandStatus = CancelCode.valueOf(parcel.readString()!!)
                val eventSource = parcel.readString()

                // Remaining values are read in the same order writeToParcel wrote them
                return SystemGroupEventHistoryItemPresentable(
                    eventDate,
                    eventId,
                    eventDateString,
                    commandStatus,
                    eventSource,
                    parcel.readInt(),  // eventTypeId
                    parcel.readInt(),  // eventSubtype
                    parcel.readInt(),  // deviceType
                    parcel.readString(),  // deviceDescription
                    parcel.readString(),  // eventDescription
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readLong(),  // correlatedId
                    parcel.readString(),  // thumbnailUrl
                    parcel.createIntArray()!!,  // uploadedFrames
                    parcel.readInt(),  // deviceId
                    List(parcel.readInt()) { DeviceType.valueOf(parcel.readString()!!) },
                    DetectionObjectType.valueOf(parcel.readString()!!),
                    NotificationIcon.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    RecordingLocation.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt(),  // svrId
                    parcel.readInt(),  // cameraId
                    parcel.readString(),  // videoStreamLink
                    AssociateDeviceEventInfoPresentable.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as Date?,
                    parcel.readString(),  // secondaryDateParsed
                    parcel.readString()!!,  // primaryDateParsed
                    parcel.readInt(),  // customerId
                    if (parcel.readInt() == 0) null else ActivityFlags.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as TimeZone
                )
            }

            /**
             * Returns an array of the requested size filled with nulls, for the framework to fill
             * with unparcelled items.
             */
            override fun newArray(size: Int): Array<SystemGroupEventHistoryItemPresentable?> {
                return arrayOfNulls(size)
            }
        }
    }
