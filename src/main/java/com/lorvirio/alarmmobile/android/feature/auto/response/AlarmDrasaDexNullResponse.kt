/*
 * Defines a response type that adds nothing to NullResponse.
 */
package com.lorvirio.alarmmobile.android.feature.auto.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.NullResponse

class AlarmDrasaDexNullResponse : NullResponse()
