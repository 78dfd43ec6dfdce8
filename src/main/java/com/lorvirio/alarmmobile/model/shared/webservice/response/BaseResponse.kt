/*
 * Base type for web service responses that maps the shared JSON fields, such as token status,
 * redirect URL, success flag and error text, onto mutable properties defaulting to 0, null or
 * false. Subclasses can override isValid and isRetryable, which both default to true.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.response

import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.squareup.moshi.Json

open class BaseResponse {
    @Json(name = "TokenStatus")
    open var tokenStatus: Int = 0

    @Json(name = "TokenRedirectUrl")
    open var urlToken: String? = null

    /**
     * Success is read through the ForceStringToBoolean qualifier, so whichever adapter handles
     * that annotation converts it, not the plain Boolean adapter.
     */
    @field:ForceStringToBoolean
    @Json(name = "Success")
    open var isSuccess: Boolean = false

    @Json(name = "ErrorMessage")
    open var errorMessage: String? = null

    @Json(name = "DidSeamlesslyLogin")
    open var didSeamlesslyLogin: Boolean = false

    @Json(name = "SelectedCustomerPermissions")
    open var selectedCustomerPermissions: CustomerPermissionItem? = null

    @Json(name = "TellaDorData")
    open var tellaDorData: TellaDorData? = null

    open fun isValid(): Boolean = true
    open fun isRetryable(): Boolean = true

    fun hasSeamlesslyLoggedIn(): Boolean = didSeamlesslyLogin
}
