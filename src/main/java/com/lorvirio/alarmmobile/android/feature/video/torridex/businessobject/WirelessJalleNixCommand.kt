/*
 * Holds one command read from JSON under Moshi names such as CommandId and RequestType, and passes
 * it between Android components as a Parcelable. Every constructor parameter has a default, so the
 * JSON may leave out any key, and the generated adapter relies on those defaults. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order, because a Parcel carries values by
 * position only.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.events.model.HttpMethod
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class WirelessJalleNixCommand(
    @Json(name = "CommandId") val commandId: Int = 0,
    @Json(name = "JumpTo") val jumpTo: Int = 0,
    @Json(name = "CommandType") val commandType: Int = 0,
    @Json(name = "CommandAction") val commandAction: Int = 0,
    @Json(name = "RequestType") internal var requestTypeValue: Int = 0,
    @Json(name = "ResponseTypes") val validResponseTypes: List<Int> = emptyList(),
    @Json(name = "ExceptionsToHandle") val exceptionsToHandle: List<Int> = emptyList(),
    @Json(name = "Server") val server: String = "",
    @Json(name = "Uri") val uri: String = "",
    @Json(name = "Port") val port: String = "",
    @Json(name = "Payload") val payload: String = "",
    @Json(name = "PayloadVariables") val payloadVariables: List<WirelessJalleNixPayloadVariable> = emptyList(),
    @Json(name = "SplitOn") val splitOn: List<String> = emptyList()
) : Parcelable {

    /**
     * Computed from requestTypeValue on first read and then kept, so a later assignment to
     * requestTypeValue does not change it. Because it sits outside the constructor, it takes no
     * part in equals, copy or the parcel.
     */
    val requestType: HttpMethod by lazy { HttpMethod.fromValue(requestTypeValue) }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(commandId)
        writeInt(jumpTo)
        writeInt(commandType)
        writeInt(commandAction)
        writeInt(requestTypeValue)
        // Each list is written as its size followed by its elements, and the reader uses that size
        // as its repeat count.
        writeInt(validResponseTypes.size)
        validResponseTypes.forEach { writeInt(it) }
        writeInt(exceptionsToHandle.size)
        exceptionsToHandle.forEach { writeInt(it) }
        writeString(server)
        writeString(uri)
        writeString(port)
        writeString(payload)
        writeInt(payloadVariables.size)
        // Each variable writes itself into the same parcel, and its CREATOR reads it back in
        // createFromParcel.
        payloadVariables.forEach { it.writeToParcel(this, flags) }
        writeStringList(splitOn)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WirelessJalleNixCommand> {
        override fun createFromParcel(parcel: Parcel): WirelessJalleNixCommand {
            // Reads the arguments by position, in exactly the order writeToParcel wrote them. The
            // !! on each string holds because the writer only writes non-null String fields.
            return WirelessJalleNixCommand(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                ArrayList<Int>().apply { repeat(parcel.readInt()) { add(parcel.readInt()) } },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<WirelessJalleNixPayloadVariable>().apply {
                    repeat(parcel.readInt()) {
                        add(WirelessJalleNixPayloadVariable.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<WirelessJalleNixCommand?> {
            return arrayOfNulls(size)
        }
    }
}
