/*
 * Holds a room name and icon id, sent as JSON "name" and "icon_id".
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomDataRequest(

    @field:Json(name = "name")
    val name: String = "",

    @field:Json(name = "icon_id")
    val iconId: Int = 0
)
