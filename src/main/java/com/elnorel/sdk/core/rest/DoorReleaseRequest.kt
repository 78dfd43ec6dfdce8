/*
 * Models a JSON:API resource of type open_door that carries a release method and optional links to
 * a unit and a panel, resolved through the resource's document context.
 */
package com.elnorel.sdk.core.rest

import com.squareup.moshi.Json
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "open_door")
class DoorReleaseRequest(
        @field:Json(name = "release_method") var releaseMethod: String? = null
) : APIResource() {

    var unit: HasOne<Unit>? = null
    var panel: HasOne<Panel>? = null

    /**
     * Returns null when no unit relationship is set, otherwise the unit resolved from context.
     */
    fun getUnit() = unit?.get(context)
    fun getPanel() = panel?.get(context)

    companion object {
        const val RELEASE_METHOD_FRONT_DOOR_VIEW = "front_door_view"
        const val RELEASE_METHOD_MOBILE = "mobile"
    }
}
