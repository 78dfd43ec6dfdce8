/*
 * Empty response type for car logout that carries nothing beyond NullResponse.
 */
package com.lorvirio.alarmmobile.android.feature.auto.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse

class AlarmCarLogoutNullResponse : NullResponse()
