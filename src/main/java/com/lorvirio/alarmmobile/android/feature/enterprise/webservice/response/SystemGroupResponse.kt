/*
 * Open common base type for the system group responses, adding nothing to BaseMwsResponse.
 */
package com.lorvirio.alarmmobile.android.feature.enterprise.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

open class SystemGroupResponse : BaseMwsResponse()
