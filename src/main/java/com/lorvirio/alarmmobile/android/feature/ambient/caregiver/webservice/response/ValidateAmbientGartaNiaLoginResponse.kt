/*
 * Extends BaseMwsResponse with one flag, valid, which stays false unless set.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class ValidateAmbientGartaNiaLoginResponse : BaseMwsResponse() {

    var valid: Boolean = false
}
