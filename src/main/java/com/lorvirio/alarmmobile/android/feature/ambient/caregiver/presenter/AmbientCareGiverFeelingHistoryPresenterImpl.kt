/*
 * Shows the feeling-event history of one care recipient, selected by gartaNiaId. On start it reads
 * a cached GetAmbientGartaNiaEventsSummaryResponse from the application and renders it only if it
 * belongs to this recipient; otherwise it sends the view back. Either way it then asks the model
 * for fresh events. When a summary response arrives, the same rendering runs again with the new
 * data, so showReceiverItem and showFeelingEvents are fed by both the cached path and the network
 * path.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.caregiver.FencesEventsClient
import app.caregiver.FencesEventsContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverFeelingHistoryView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaEventsSummaryResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient
import ambient.caregiver.loginbutton.AmbientEventProcessor
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class AmbientCareGiverFeelingHistoryPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val gartaNiaId: Int,
    private val garreRoUtil: AmbientEventProcessor = AmbientEventProcessor()
) : AlarmPresenterImpl<AmbientCareGiverFeelingHistoryView, FencesEventsContract>(
    application,
    msaManager,
    requestProcessor
), AmbientCareGiverFeelingHistoryPresenter {

    override fun createComponent(): FencesEventsContract {
        return FencesEventsClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onStart() {
        super.onStart()

        val response = mAlarmApplication.getResponse(GetAmbientGartaNiaEventsSummaryResponse::class.java)
        val gartaNia = response?.gartaNia
        
        // The view goes back when nothing is cached, the summary has no item, or the cached item
        // is for another recipient, for example a cached id of 7 on a screen opened for 12.
        if (response == null || gartaNia == null || gartaNiaId != gartaNia.gartaNiaId){

            view?.navigateBack()

        } else {
            showReceiverItem(gartaNia)
            view?.showFeelingEvents(
                garreRoUtil.toRecentFeelings(gartaNia.events),
                gartaNia.lastInviteUpdate
            )
        }

        // This runs after both branches, so a request is still made even when the view has been
        // told to navigate back.
        model?.requestEvents(gartaNiaId,30)
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        // Other response types get only the base handling, and a summary with a null item leaves
        // the current display unchanged.
        if (response is GetAmbientGartaNiaEventsSummaryResponse) {

            val gartaNia = response.gartaNia

            if (gartaNia != null){

                showReceiverItem(gartaNia)
                view?.showFeelingEvents(
                    garreRoUtil.toRecentFeelings(gartaNia.events),
                    gartaNia.lastInviteUpdate
                )
            }
        }
    }

    private fun showReceiverItem(ambientGartaNiaItem: AmbientGartaNiaItem){
        // The nickname is shown only for items that are not the client itself, and the view is not
        // cleared otherwise.
        if (!ambientGartaNiaItem.isClient)
            view?.showNickname(ambientGartaNiaItem.nickName)
    }
}
