package com.lorvirio.alarmmobile.android.feature.support.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

/**
 * Support data model object used for the Support response.
 *
 * @property contactUsPhoneNumber The contact us phone number.
 * @property contactUsPhoneNumberPresentation The contact us phone number presentation.
 */
data class SupportResponse(
    val contactUsPhoneNumber: String?,
    val contactUsPhoneNumberPresentation: String?
) : BaseMwsResponse()
