/*
 * Response wrapper holding a required, non-null list of Result items.
 */
package ai.nami.sdk.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CommandDevicesRemote(
    @Json(name = "results")
    val results: List<Result>
)
