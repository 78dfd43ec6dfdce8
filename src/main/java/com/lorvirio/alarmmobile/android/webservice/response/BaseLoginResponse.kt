package com.lorvirio.alarmmobile.android.webservice.response

import androidx.compose.runtime.internal.StabilityInferred

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData
import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.PushGeoDevice
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.squareup.moshi.Json

import engagement.UserEngagementState

/**
 * The login response.
 */
@StabilityInferred(parameters = 0)
open class BaseLoginResponse {
    // Deserialized
    /**
     * Get the session token.
     *
     * @return SessionToken value.
     */
    /**
     * Set the session token.
     *
     * @param value SessionToken value.
     */
    @Json(name = "SessionToken")
    var sessionToken: String? = null

    // Deserialized
    /**
     * Get the TwoFactorStatus.
     *
     * @return TwoFactorStatus value.
     */
    /**
     * Set the TwoFactorStatus.
     *
     * @param value TwoFactorStatus value.
     */
    @Json(name = "TwoFactorStatus")
    var twoFactorStatus = 0

    // Deserialized
    /**
     * Get the ClientVersionStatus.
     *
     * @return ClientVersionStatus value.
     */
    /**
     * Set the ClientVersionStatus.
     *
     * @param value ClientVersionStatus value.
     */
    @Json(name = "ClientVersionStatus")
    var clientVersionStatus = 0

    // Deserialized
    /**
     * Get the NewVersionDownloadUrl.
     *
     * @return NewVersionDownloadUrl value.
     */
    /**
     * Set the NewVersionDownloadUrl.
     *
     * @param value NewVersionDownloadUrl value.
     */
    @Json(name = "NewVersionDownloadUrl")
    var newVersionDownloadUrl: String? = null

    // Deserialized
    /**
     * Get the UserEngagementState.
     *
     * @return UserEngagementState value.
     */
    /**
     * Set the UserEngagementState.
     *
     * @param value UserEngagementState value.
     */
    @Json(name = "UserEngagementState")
    var userEngagementState: Int = UserEngagementState.NOT_SET.value

    // Deserialized
    /**
     * Get the CustomerLoginInfo.
     *
     * @return CustomerLoginInfo value.
     */
    /**
     * Set the CustomerLoginInfo.
     *
     * @param value CustomerLoginInfo value.
     */
    @Json(name = "CustomerLoginInfo")
    var customerLoginInfo: CustomerLoginInfo? = null

    // Deserialized
    /**
     * Get the LegalAgreementsMessage.
     *
     * @return A message to display to the user re: the legal agreements.
     */
    /**
     * Set the LegalAgreementsMessage.
     *
     * @param value A message to display to the user re: the legal agreements.
     */
    @Json(name = "LegalAgreementsMessage")
    var legalAgreementsMessage: String? = null

    // Deserialized
    /**
     * Get the value indicating if the user has accepted the agreements or not.
     *
     * @return Boolean value indicating if the user has accepted or not.
     */
    @Json(name = "HasAcceptedLegalAgreements")
    var hasAcceptedLegalAgreements = false

    // Deserialized
    /**
     * Gets the value indicating if the user can request a new Two Factor Authentication (TFA) code.
     *
     * @return Boolean value indicating if the user can request a new TFA code or not.
     */
    @Json(name = "CanRequestNewTwoFactorCode")
    var canRequestNewTfaCode = false

    // Deserialized
    /**
     * Gets the value indicating if the user has logged in recently or not.
     *
     * @return Boolean value indicating if the user has logged in recently or not.
     */
    @Json(name = "HasLoggedInRecently")
    var hasLoggedInRecently = false

    /**
     * Gets the list of the push_notify_geo devices, if any.
     *
     * @return List of push_notify_geo devices.
     */
    // Deserialized
    @Json(name = "PushGeoDevices")
    var pushGeoDevices: List<PushGeoDevice>? = null

    /**
     * Gets the serializable value used for new user setup.
     *
     * @return A serializable value used for new user setup.
     */
    // Deserialized
    @Json(name = "NewUserSetupData")
    var newUserSetupData: NewUserSetupData? = null

    /**
     * Get a list of mappings between a phone's number and a caller's names.
     */
    @Json(name = "CallerIdPhoneMappings")
    var callerIDPhoneMapping: List<CallerIDPhoneMapping>? = null

    /**
     * Gets data for ambient care receivers.
     */
    @Json(name = "AmbientGartaNiaData")
    var ambientGartaNiaData: AmbientGartaNiaData? = null

    /**
     * Gets the result code of the login request.
     */
    @Json(name = "LoginResult")
    var loginResult = 0

    /**
     * The pending log transfer of a login (0 for none). No file gives its name in the response: it
     * is "LogTransferId", and "ltid" in the XML, in the style of the names beside it.
     */
    @Json(name = "LogTransferId")
    var logTransferId = 0

    /**
     * The UserEngagementState value as its enum type.
     */
    var userEngagementStateEnum: UserEngagementState
        get() = UserEngagementState.fromValue(userEngagementState) ?: UserEngagementState.NOT_SET
        set(enum) {
            // Stores the enum's int value, so the serialized field and this property stay in step.
            // The getter maps it back through UserEngagementState.fromValue on every read.
            userEngagementState = enum.value
        }

    /**
     * Returns the same value as hasAcceptedLegalAgreements, which is false until it is set from
     * the response.
     */
    fun isLegalAgreementsAccepted(): Boolean {
        return hasAcceptedLegalAgreements
    }
}
