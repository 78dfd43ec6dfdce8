/*
 * Declares one suspending call returning a JalreRexSummaryResponse, on top of the ViewCallbacks
 * contract.
 */
package jalrerex

import com.lorvirio.alarmmobile.android.feature.devicesettings.jalrerex.webservice.response.JalreRexSummaryResponse

import app.controller.ViewCallbacks

interface JalreRexSummaryService : ViewCallbacks {
    suspend fun getSummary(): JalreRexSummaryResponse
}
