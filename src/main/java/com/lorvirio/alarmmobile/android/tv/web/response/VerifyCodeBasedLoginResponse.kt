package com.lorvirio.alarmmobile.android.tv.web.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import verification.VerifiedStatus

/**
 * Both fields are non-null and take keys from their property names.
 */
class VerifyCodeBasedLoginResponse(val verifiedStatus: VerifiedStatus, val tellaDorToken: String): BaseResponse()
