/*
 * Makes sure a Nami account exists, polling its status when it is new. It then requests a session
 * code and, if not cached, the SDK configuration, and passes both to the view as host
 * configuration params. Results are read back from the host's response cache, so the order clear,
 * generate, fetch, read matters. A failed sync closes the view.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiLandingView
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GenerateNamiSessionCodeResponse
import com.lorvirio.alarmmobile.android.feature.nami.webservices.response.GetNamiSdkConfigurationResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.nami.NamiHostConfigurationParams
import app.nami.ShortPollingUseCase
import nami.service.NamiService
import nami.service.NamiServiceImpl
import app.torvavio.RequestClient
import app.resources2.StringResources
import app.ambient.data2.SessionManager2

@StabilityInferred(parameters = 0)
internal class NamiLandingPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val shouldLaunchSettings: Boolean,
    private val shortPollingUseCase: ShortPollingUseCase = ShortPollingUseCase()
) :
    AlarmPresenterImpl<NamiLandingView, NamiService>(application, msaManager, requestProcessor),
    NamiLandingPresenter {

//region Instance Fields

    private var sessionDataShown = false

//endregion

//region Functions

    override fun onCreate() {
        super.onCreate()

        // Any non-null completion cause, including cancellation, closes the view.
        presenterScope.launch {
            // Drops a session code cached from an earlier run, so showDataIfReady cannot pair a
            // stale code with the config.
            host.clearResponses(GenerateNamiSessionCodeResponse::class.java)

            // Register only once
            val isAccountAlreadyCreated = model?.createAccount()?.isAlreadyCreated ?: false

            // Branches run in order, so polling starts only when createAccount did not report an
            // existing account. A null model or result counts as not created.
            when {
                isAccountAlreadyCreated                 -> doGenerateNamiSessionCodeAndGetSdkConfig()
                isNamiAccountSuccessfullyCreated()      -> doGenerateNamiSessionCodeAndGetSdkConfig()
                else                                    -> {
                    view?.run {
                        showMessageResource(StringResources.nami_account_sync_error)
                        close()
                    }
                }
            }
        }.invokeOnCompletion { cause ->
            cause?.let { view?.close() }
        }
    }

    /**
     * Creates a Nami session code and retrieve the sdk config.
     */
    private fun doGenerateNamiSessionCodeAndGetSdkConfig(): Job = with(this) {
        // The Job is not awaited, so onCreate's coroutine finishes as soon as this one is started.
        presenterScope.launch {
            model?.generateSessionCode()
            // The session code is requested every time, but the config only when the host has none
            // cached.
            if (host.getResponse(GetNamiSdkConfigurationResponse::class.java) == null) {
                model?.fetchSdkConfiguration()
            }
            showDataIfReady()
        }
    }

    private fun showDataIfReady() {
        val sessionCodeResponse = host.getResponse(GenerateNamiSessionCodeResponse::class.java)
        val sdkConfigResponse = host.getResponse(GetNamiSdkConfigurationResponse::class.java)

        // Nothing is shown, and sessionDataShown stays false, until both responses are cached on
        // the host.
        if (sessionCodeResponse != null && sdkConfigResponse != null) {
            view?.showHostConfiguration(
                NamiHostConfigurationParams(
                    sessionCodeResponse.code.toString(),
                    "",
                    sdkConfigResponse.clientId,
                    sdkConfigResponse.baseUrl,
                    sdkConfigResponse.countryCode,
                    shouldLaunchSettings = shouldLaunchSettings
                )
            )
            sessionDataShown = true
        }
    }

    /**
     * Matches only an exact "Created" status; a null model or response never matches. onCreate
     * treats a false result from pollUntil as a sync error.
     */
    private suspend fun isNamiAccountSuccessfullyCreated(): Boolean =
        shortPollingUseCase.pollUntil(
            getResponse = { model?.getAccountStatus() },
            { it?.status == "Created" }
        )

//endregion

//region BasePresenter Implementation

    override fun createComponent(): NamiService =
        NamiServiceImpl(host, this, mRequestProcessor, mMsaManager)


    /**
     * Filters are cleared only once the host configuration has been shown.
     */
    override fun onReady2() {
        if (sessionDataShown) view?.clearFilters()
    }

//endregion

    companion object
}
