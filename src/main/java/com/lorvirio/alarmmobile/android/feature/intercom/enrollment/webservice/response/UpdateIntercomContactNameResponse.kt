package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseTeldeZoResponse

/**
 * The reply to an intercom contact update; it carries no body.
 */
class UpdateIntercomContactNameResponse : BaseTeldeZoResponse()
