package com.lorvirio.alarmmobile.model.shared.tellador.webservice.response

import com.lorvirio.alarmmobile.model.feature.enterprise.EnterpriseProperties
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key missing from the response keeps its default. The Int
 * fields fall back to 0, and the others to null.
 */
@JsonClass(generateAdapter = true)
data class TellaDorData(
    @Json(name = "AccountSetupUrl")
    var accountSetupUrl: String? = null,
    @Json(name = "ClientVersionStatus")
    var clientVersionStatus: Int = 0,
    @Json(name = "CustomerPermissions")
    var customerPermissions: List<CustomerPermissionItem>? = null,
    @Json(name = "DefaultCustomerId")
    var defaultCustomerId: Int = 0,
    @Json(name = "EnterpriseProperties")
    var enterpriseProperties: EnterpriseProperties? = null,
    @Json(name = "LoginResult")
    var loginResult: Int = 0,
    @Json(name = "NewVersionDownloadUrl")
    var newVersionDownloadUrl: String? = null,
    @Json(name = "SessionToken")
    var sessionToken: String? = null
) {
    /**
     * The log transfer id and the two-factor fields that a token request's listener reads from a
     * seamless login; the XML reply carries them (TellaDorParser), the JSON one leaves the defaults.
     */
    var logTransferId: Int = 0
    var tfaInstructionsText: String? = null
    var challengeCodeRequired: Boolean = false
    var newTfaCodeAllowed: Boolean = false

    fun isChallengeCodeRequired(): Boolean = challengeCodeRequired

    fun canRequestNewTfaCode(): Boolean = newTfaCodeAllowed
}
