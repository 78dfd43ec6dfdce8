/*
 * Holds the fields of a place update that is read from and written to JSON through its Moshi
 * adapter.
 */
package ai.nami.sdk.data.model.datarequest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every one of the eight fields is nullable and defaults to null; the delay fields use keys ending
 * in _secs.
 */
@JsonClass(generateAdapter = true)
data class UpdatePlaceRequest(
    @Json(name = "name")
    val name: String? = null,

    @Json(name = "theme_id")
    val themeId: Int? = null,

    @Json(name = "icon_id")
    val iconId: Int? = null,

    @Json(name = "engine_type")
    val engineType: String? = null,

    @Json(name = "time_zone")
    val timeZone: String? = null,

    @Json(name = "pet_type_id")
    val petTypeId: Int? = null,

    @Json(name = "entry_delay_secs")
    val entryDelay: Int? = null,

    @Json(name = "exit_delay_secs")
    val exitDelay: Int? = null
)
