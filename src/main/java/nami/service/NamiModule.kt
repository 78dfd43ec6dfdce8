/*
 * Builds the four Nami request objects, each built from the SystemGroupStore passed in.
 * NamiServiceImpl calls one factory per service method and sends what it returns.
 */
package nami.service

import app.ambient.data.SystemGroupStore
import daltetec.NamiCreateAccountRequest
import daltetec.NamiGetAccountStatusRequest
import daltetec.NamiSdkConfigurationRequest
import daltetec.NamiSessionCodeRequest

class NamiModule {
    fun provideAccountRequest(msaManager: SystemGroupStore): NamiCreateAccountRequest {
        return NamiCreateAccountRequest(msaManager)
    }

    fun provideSessionRequest(msaManager: SystemGroupStore): NamiSessionCodeRequest {
        return NamiSessionCodeRequest(msaManager)
    }

    fun provideStatusRequest(msaManager: SystemGroupStore): NamiGetAccountStatusRequest {
        return NamiGetAccountStatusRequest(msaManager)
    }

    /**
     * Returns the SDK configuration request, which NamiServiceImpl.fetchSdkConfiguration sends.
     */
    fun provideCreateRequest(msaManager: SystemGroupStore): NamiSdkConfigurationRequest {
        return NamiSdkConfigurationRequest(msaManager)
    }
}
