/*
 * Moshi-deserialized response that carries refreshing device ids as one semicolon-separated
 * string, which a computed property splits into integers on every read.
 */
package com.lorvirio.alarmmobile.model.devicestatus.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetLatestDeviceStatusV2Response(
        @param:Json(name = "RefreshingDeviceIdList")
        @property:Json(name = "RefreshingDeviceIdList")
        val refreshingDeviceIdListRaw: String = ""
) : BaseMwsResponse()
{
    val refreshingDeviceIdList: List<Int>
        get()
        {
            // For example "3;17" gives [3, 17], an empty string gives an empty list, and any
            // non-numeric piece throws NumberFormatException.
            return if (refreshingDeviceIdListRaw.isNotEmpty())
            {
                refreshingDeviceIdListRaw.split(";").map({ it.toInt() }).toMutableList()
            }
            else
            {
                ArrayList()
            }
        }
}
