/*
 * A JSON:API resource of type "calls", read and written by Moshi through the jsonapi2 adapters,
 * describing one incoming panel call. Constructor fields map snake_case JSON names onto Kotlin
 * properties and fall back to defaults when a field is absent. The unit and user relationships are
 * HasOne references that can only be reassigned inside the class. equals, hashCode and toString
 * each include the inherited resource state (toString through the relationship fields) and every
 * field listed here.
 */
package com.elnorel.sdk.call.rest

import com.elnorel.sdk.core.rest.APIResource
import com.elnorel.sdk.core.rest.Unit
import com.elnorel.sdk.core.rest.User
import com.squareup.moshi.Json
import java.util.Date
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "calls")
class Call(
    var guid: String? = null,

    @Json(name = "panel_name")
    var panelName: String? = null,

    @Json(name = "call_type")
    var type: Type = Type.VOIP,

    @Json(name = "panel_id")
    var panelId: Long? = -1,

    @Json(name = "panel_sip")
    var panelSIP: String? = null,

    @Json(name = "notification_type")
    var notificationType: NotificationType = NotificationType.VISITOR,

    @Json(name = "medium_url")
    var imageMediumUrl: String? = null,

    var provider: CallProvider = CallProvider.INTERNAL,

    @Json(name = "logged_at")
    var loggedAt: Date? = null
) : APIResource() {
    /**
     * To-one links to the unit and user resources; the getters return the reference, and resolving
     * it to an object is left to the caller.
     */
    var unit: HasOne<Unit>? = null
        private set
    var user: HasOne<User>? = null
        private set

    /**
     * Each constant's value matches its Json name, so APP travels as "mobile" in both directions.
     */
    enum class Type(val value: String) {
        @Json(name = "voip")
        VOIP("voip"),

        @Json(name = "mobile")
        APP("mobile"),
    }

    enum class NotificationType(val value: String) {
        @Json(name = "visitor")
        VISITOR("visitor"),

        @Json(name = "delivery")
        DELIVERY("delivery")
    }

    /**
     * The superclass check runs first, then each field in turn, including the two relationships,
     * so calls with the same guid but different panel names are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Call) return false
        if (!super.equals(other)) return false

        if (guid != other.guid) return false
        if (panelName != other.panelName) return false
        if (type != other.type) return false
        if (panelId != other.panelId) return false
        if (panelSIP != other.panelSIP) return false
        if (notificationType != other.notificationType) return false
        if (imageMediumUrl != other.imageMediumUrl) return false
        if (provider != other.provider) return false
        if (loggedAt != other.loggedAt) return false
        if (user != other.user) return false
        if (unit != other.unit) return false

        return true
    }

    /**
     * Mixes the same fields as equals in the same order with the usual 31 multiplier, counting
     * null as 0, so equal calls always produce equal hash codes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (guid?.hashCode() ?: 0)
        result = 31 * result + (panelName?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (panelId?.hashCode() ?: 0)
        result = 31 * result + (panelSIP?.hashCode() ?: 0)
        result = 31 * result + notificationType.hashCode()
        result = 31 * result + (imageMediumUrl?.hashCode() ?: 0)
        result = 31 * result + provider.hashCode()
        result = 31 * result + (loggedAt?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // panelName is printed under the label "name".
        return "Call(guid=$guid, name=$panelName, type=$type, panelId=$panelId, panelSIP=$panelSIP, provider=$provider, notificationType=$notificationType, imageMediumUrl=$imageMediumUrl, loggedAt=$loggedAt, user=$user, unit=$unit)"
    }
}
