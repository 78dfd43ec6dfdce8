/*
 * Adds nothing to BaseMwsResponse and carries only what the base class defines.
 */
package com.lorvirio.alarmmobile.android.webservice.response

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse

class DeleteCameraResponse : BaseMwsResponse() {}
