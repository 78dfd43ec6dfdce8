/*
 * Declares one suspend status lookup by gartaNia id that returns the general ResponseBase.
 */
package app.caregiver

import app.controller.ViewCallbacks
import app.webservice.coroutine.ResponseBase

interface GartaNiaStatusClient : ViewCallbacks {

    suspend fun getGartaNiaStatus(
            gartaNiaId: Int,
    ): ResponseBase
}
