/*
 * Lets this web service response, which adds nothing to BaseMwsResponse, travel inside a Parcel.
 * Writing stores one int, and reading consumes that int and returns a fresh instance, so nothing
 * from the base class is carried across.
 */
package com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics

import android.os.Parcel
import android.os.Parcelable
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LogPauseAnalyticsRulesDurationResponse : BaseMwsResponse(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int back and discards it, so any field added here must be
        // read there in the same order.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<LogPauseAnalyticsRulesDurationResponse> {
        override fun createFromParcel(parcel: Parcel): LogPauseAnalyticsRulesDurationResponse {
            parcel.readInt()
            return LogPauseAnalyticsRulesDurationResponse()
        }

        override fun newArray(size: Int): Array<out LogPauseAnalyticsRulesDurationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogPauseAnalyticsRulesDurationResponse> = Creator()
    }
}
