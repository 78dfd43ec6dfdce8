/*
 * Signals a failed request and privately holds the response that failed.
 */
package com.lorvirio.alarmmobile.model.shared.webservice.error

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class FailedResponseException(private val response: BaseMwsResponse): RequestException()
