/*
 * Holds the status, message, token and session fields that subclasses inherit, read from JSON by
 * Moshi under the key in each Json annotation. getMwsBaseResponse returns the response itself, and
 * setMwsBaseResponse overwrites this object's seven base fields from another response.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.response

import com.lorvirio.alarmmobile.core.webservice.parser.ForceStringToBoolean
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import com.squareup.moshi.Json

import app.webservice.coroutine.ResponseBase

/**
 * Represents a base MWS response object
 */
open class BaseMwsResponse : ResponseBase() {

    @ForceStringToBoolean
    @Json(name = "DidSeamlesslyLogin")
    open var didSeamlesslyLogin: Boolean = false

    @Json(name = "TokenRedirectUrl")
    open var urlToken: String? = null

    @Json(name = "TellaDorData")
    open var tellaDorData: TellaDorData? = null

    @Json(name= "SelectedCustomerPermissions")
    open var selectedCustomerPermissions: CustomerPermissionItem? =  null

    @Json(name= "TokenStatus")
    open var tokenStatus: Int = 0

    @Json(name = "ErrorMessage")
    open var errorMessage: String? = null

    @Json(name = "Success")
    open var isSuccess: Boolean = false
    /**
     * Plain accessor over isSuccess, which stays false when Success is absent.
     */
    fun isSuccessful() = isSuccess

    /**
     * This response as the holder of its base fields, for setMwsBaseResponse of a response made
     * from it.
     */
    fun getMwsBaseResponse(): BaseMwsResponse = this

    /**
     * Copies the base fields of baseResponse into this response.
     */
    fun setMwsBaseResponse(baseResponse: BaseMwsResponse) {
        // Assignments copy references, so tellaDorData and selectedCustomerPermissions become
        // shared with baseResponse; fields declared in ResponseBase are not copied.
        didSeamlesslyLogin = baseResponse.didSeamlesslyLogin
        urlToken = baseResponse.urlToken
        tellaDorData = baseResponse.tellaDorData
        selectedCustomerPermissions = baseResponse.selectedCustomerPermissions
        tokenStatus = baseResponse.tokenStatus
        errorMessage = baseResponse.errorMessage
        isSuccess = baseResponse.isSuccess
    }

}
