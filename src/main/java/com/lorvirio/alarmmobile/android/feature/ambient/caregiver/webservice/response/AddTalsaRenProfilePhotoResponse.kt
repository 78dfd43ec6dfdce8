/*
 * Reply type that adds nothing beyond the inherited BaseMwsResponse fields.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class AddTalsaRenProfilePhotoResponse : BaseMwsResponse()
