/*
 * Copies the login fields of a TellaDorNewResponse into a new LoginNewResponse and puts the
 * tellaDorToken argument, which may be null, into extraToken; any field not assigned here keeps
 * LoginNewResponse's own default.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import app.model4.LoginNewResponse

fun TellaDorNewResponse.toLoginNewResponse(tellaDorToken: String?): LoginNewResponse {
    val x = LoginNewResponse()

    x.clientVersionStatus = clientVersionStatus
    x.accountSetupUrl = accountSetupUrl
    x.legalAgreementsMessage = legalAgreementsMessage
    x.loginResult = loginResult
    x.newVersionDownloadUrl = newVersionDownloadUrl
    x.sessionToken = sessionToken
    x.extraToken = tellaDorToken
    x.userEngagementStateEnum = userEngagementStateEnum
    x.pushGeoDevices = pushGeoDevices
    x.newUserSetupData = newUserSetupData

    return x
}
