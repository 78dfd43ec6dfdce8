/*
 * Holds whether a camera can be calibrated and when it last was, and writes both to a Parcel that
 * CREATOR reads back in the same order.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.response

import android.os.Parcel
import android.os.Parcelable
import app.util4.DateUtils2
import java.util.Date

/**
 * Camera calibration information for a camera
 */
data class CameraCalibrationInfo(
    var canCalibrateCamera: Boolean = false,
    var lastCalibrationDate: Date? = null
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: an int where 1 means true, then the serialized
     * date, which becomes null if it is not a Date.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readSerializable() as? Date
    )

    fun setLastCalibrationDateFromString(lastCalibrationDateStr: String) {
        // An empty string clears the date instead of being parsed, but a string of spaces still
        // goes to the parser.
        if (!lastCalibrationDateStr.isNotEmpty()) {
            lastCalibrationDate = null
            return
        }

        lastCalibrationDate = DateUtils2.parseGmtXmlDate(lastCalibrationDateStr)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt((if (canCalibrateCamera) 1 else 0))
        dest.writeSerializable(lastCalibrationDate)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraCalibrationInfo> = object : Parcelable.Creator<CameraCalibrationInfo> {
            override fun createFromParcel(source: Parcel): CameraCalibrationInfo = CameraCalibrationInfo(source)
            override fun newArray(size: Int): Array<CameraCalibrationInfo?> = arrayOfNulls(size)
        }
    }
}
