/*
 * A Moshi response in which RefreshingDeviceIdList arrives as a single string. Every read of
 * refreshingDeviceIds parses that string into a new list.
 */
package com.lorvirio.alarmmobile.android.feature.devicestatus.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetLatestDeviceStatusV2Response(
    @Json(name = "RefreshingDeviceIdList") refreshingDeviceIdList: String = ""
) : BaseResponse() {

    // String of semicolon separated integer values for Json deserialize support
    val refreshingDeviceIdString: String = refreshingDeviceIdList

    // Integer list version
    val refreshingDeviceIds: List<Int>
        get() {
            return if (refreshingDeviceIdString.isNotEmpty()) {
                // "3;17;42" yields [3, 17, 42] and an empty string yields an empty list; any
                // non-numeric piece makes toInt throw NumberFormatException.
                refreshingDeviceIdString.split(";").map { element ->
                    element.toInt()
                }.toMutableList()
            } else {
                ArrayList<Int>()
            }
        }
}
