/*
 * Presents the pre-installation step pages from a fixed list of steps. The view reports each
 * selected position. Paging is disabled on a step whose web view item is the installation wizard
 * and enabled on any other step. On resume, the tabs are hidden when there is exactly one step.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PreInstallationStep
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PreInstallationView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.screen2.ScreenId

/**
 * Implements contract for pre installation view.
 *
 */
@StabilityInferred(parameters = 0)
class PreInstallationPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val preInstallationSteps: List<PreInstallationStep>
) : AlarmPresenterImpl<PreInstallationView, LoginCommandHandler>(
    application,
    msaManager,
    requestProcessor
),
    PreInstallationPresenter {

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onStepSelected(position: Int) {
       // position must be within the list; a value outside 0 until size throws
       // IndexOutOfBoundsException.
       if (preInstallationSteps[position].webViewItem == ScreenId.INSTALLATION_WIZARD){
           view?.disablePaging()
       }else{
           view?.enablePaging()
       }
    }

    override fun onResume6() {
        super.onResume6()
        // An empty list is not treated as single-step, so its tabs stay visible.
        if (preInstallationSteps.size ==1){
            view?.run {hideTabs()}
        }
    }
}
