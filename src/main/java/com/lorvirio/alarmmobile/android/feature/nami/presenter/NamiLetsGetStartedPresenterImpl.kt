/*
 * Presents the Nami introduction screen. When started it shows the system name and partner logo.
 * It starts Nami account creation when the user moves on and closes the view on cancel.
 */
package com.lorvirio.alarmmobile.android.feature.nami.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.nami.view.NamiLetsGetStartedView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import nami.service.NamiService
import nami.service.NamiServiceImpl
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

@StabilityInferred(parameters = 0)
class NamiLetsGetStartedPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) :
    AlarmPresenterImpl<NamiLetsGetStartedView, NamiService>(application, msaManager, requestProcessor),
    NamiLetsGetStartedPresenter {

    //region BasePresenter Implementation
    override fun createComponent(): NamiService =
        NamiServiceImpl(host, this, mRequestProcessor, mMsaManager)
    //endregion

    //region Functions
    override fun onNextButtonClicked() {
        // Step 1 fire off Nami account creation
        presenterScope.launch {
            // Not awaited: the view moves to the description right away, whatever createAccount
            // returns. The landing presenter calls createAccount again and checks
            // isAlreadyCreated.
            model?.createAccount()
        }
        // Step 2 change the view
        view?.showDescription()
    }

    override fun onStart() {
        super.onStart()
        // The name is looked up in the msa manager by the host's customer id. Nothing is shown
        // while no view is attached.
        view?.let { view ->
            view.showSystemName(mMsaManager.getCustomerName(host.customerId))
            val accountInfo = host.accountInfo
            view.showPartnerLogo(accountInfo.headerLogo)
        }
    }

    override fun onCancelClicked() {
        view?.close()
    }
    //endregion
}
