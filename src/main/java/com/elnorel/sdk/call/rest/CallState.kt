/*
 * A JSON:API resource of type "call_statuses", returned by the status endpoint, holding the call's
 * status, whether several devices are involved, and when it was created. A private to-one link to
 * the Call resource is exposed only through getDetails. equals and hashCode cover the inherited
 * state and the three public fields, not that link.
 */
package com.elnorel.sdk.call.rest

import com.elnorel.sdk.core.rest.APIResource
import com.squareup.moshi.Json
import java.util.Date
import moe.banana.jsonapi2.HasOne
import moe.banana.jsonapi2.JsonApi

@JsonApi(type = "call_statuses")
class CallState(

    var status: CallStatus = CallStatus.UNKNOWN,

    @Json(name = "multiple_devices")
    var multipleDevices: Boolean = false,

    @Json(name = "created_at")
    var createdAt: Date? = null
) : APIResource() {

    /**
     * The call relationship is not compared, so two states for different calls with matching
     * fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallState) return false
        if (!super.equals(other)) return false

        if (status != other.status) return false
        if (multipleDevices != other.multipleDevices) return false
        if (createdAt != other.createdAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + multipleDevices.hashCode()
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints under the name SipCallState, not the class name.
        return "SipCallState(status=$status, multipleDevices=$multipleDevices, createdAt=$createdAt)"
    }

    private var call: HasOne<Call>? = null
    /**
     * Resolves the link against the inherited context and returns null when the response carried
     * no call relationship.
     */
    fun getDetails(): Call? = call?.get(context)

}
