/*
 * Declares a response type with nothing beyond BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class BuzzOpenReadersResponse : BaseMwsResponse()
