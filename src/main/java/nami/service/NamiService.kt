/*
 * Declares the four suspending Nami web calls for SDK configuration, session code, account status
 * and account creation, each with its own response type. The interface extends ViewCallbacks, so
 * implementers also carry that contract.
 */
package nami.service

import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GenerateNamiSessionCodeResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GetNamiSdkConfigurationResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiCreateAccountResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.NamiGetAccountStatusResponse

interface NamiService: ViewCallbacks {

    suspend fun fetchSdkConfiguration(): GetNamiSdkConfigurationResponse

    suspend fun generateSessionCode(): GenerateNamiSessionCodeResponse

    suspend fun getAccountStatus(): NamiGetAccountStatusResponse

    suspend fun createAccount(): NamiCreateAccountResponse
}
