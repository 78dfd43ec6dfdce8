/*
 * Moshi-parsed web-service reply to mobile credential authentication, carrying the credential id,
 * holder name and credential strings. The status arrives as a raw integer and is exposed typed
 * through authenticationStatus, which converts on every read and write.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MobileCredentialAuthenticationResponse : BaseMwsResponse() {

    @Json(name = "GlobalMobileCredentialId")
    var globalMobileCredentialId: Long = 0

    @Json(name = "FirstName")
    var firstName = ""

    @Json(name = "LastName")
    var lastName = ""

    @Json(name = "Kmd")
    var kmd = ""

    @Json(name = "CredentialPayload")
    var credentialPayload = ""

    @Json(name = "WaveLynxDeviceId")
    var waveLynxDeviceId = ""

    @Json(name = "AuthenticationStatus")
    var authenticationStatusField = AuthenticationStatus.FAILED.value

    /**
     * Unknown integers read back as FAILED, so reading then writing can change the stored value: 5
     * reads as FAILED and setting it stores 0.
     */
    var authenticationStatus: AuthenticationStatus
        get() = AuthenticationStatus.fromValue(authenticationStatusField)
        set(value) {
            authenticationStatusField = value.value
        }
}
