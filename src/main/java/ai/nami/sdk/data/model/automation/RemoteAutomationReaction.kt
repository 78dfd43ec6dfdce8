/*
 * One reaction: an action, integer target ids under target_ids, a target type under target_type,
 * and a uuid.
 */
package ai.nami.sdk.data.model.automation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAutomationReaction(
    val action: RemoteAutomationAction?,
    @field:Json(name = "target_ids")
    val targetIds: List<Int>?,
    @field:Json(name = "target_type")
    val targetType: String?,
    val uuid: String?
)
