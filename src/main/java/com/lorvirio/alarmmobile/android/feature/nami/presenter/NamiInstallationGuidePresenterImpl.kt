/*
 * Handles the installation guide step. On Next it shows loading and tries to create the account
 * through the interactor. If that fails, it falls back to polling the account status. Success
 * closes the view. Failure shows a sync error and restores the content. If the coroutine ends with
 * an exception or cancellation, the completion handler restores the content so the screen is not
 * left loading.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiInstallationGuideView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import nami.NamiInteractor
import nami.NamiInteractorImpl
import polling.ShortPollingUseCase
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor
import resources.StringResources

class NamiInstallationGuidePresenterImpl(
    application: AlarmApplication?,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor(),
    private val shortPollingUseCase: ShortPollingUseCase = ShortPollingUseCase()
) : AlarmPresenterImpl<NamiInstallationGuideView, NamiInteractor>(application, msaManager, requestProcessor), NamiInstallationGuidePresenter {

    /**
     * Builds the interactor bound to this presenter and the inherited application and request
     * processor.
     */
    override fun createInteractor(): NamiInteractorImpl = NamiInteractorImpl(mApplication, this, mRequestProcessor)

    override fun onNextButtonClicked() {
        presenterScope.launch {
            view?.run {
                setLoading(true)

                // The || short-circuits, so polling runs only when creation is unsuccessful,
                // returns null or there is no interactor.
                if (interactor?.createAccount()?.isSuccess == true || isNamiAccountSuccessfullyCreated()) {
                    close()
                } else {
                    showError(StringResources.nami_account_sync_error)
                    showContent()
                }
            }
        }.invokeOnCompletion { throwable ->
            if (throwable != null) {
                view?.showContent()
            }
        }
    }

    /**
     * Only restores content; a Next request already in flight keeps running.
     */
    override fun onCloseClicked() {
        view?.showContent()
    }

    // Polls the account status until it reports "Created".
    private suspend fun isNamiAccountSuccessfullyCreated(): Boolean {
        // The predicate accepts only an exact, case-sensitive "Created"; a null response counts as
        // not created.
        return shortPollingUseCase.poll({ interactor?.getAccountStatus() }, { it?.status == "Created" })
    }

    companion object
}
