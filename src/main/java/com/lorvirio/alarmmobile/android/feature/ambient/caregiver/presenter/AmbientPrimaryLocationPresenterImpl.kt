/*
 * Presents a participant's fences and sets one as primary, sitting between
 * AmbientPrimaryLocationView and the fence client model. onStart draws any cached fence list for
 * the same gartaNiaId and then always requests fresh locations. Picking a fence shows loading and
 * sends setPrimaryFence. Both results arrive in onRequestSuccess, which tells them apart by
 * response type: a fence list redraws with the current permission state, while a primary-fence
 * result updates the cached participant data and the displayed fences.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import app.core2.AlarmAppContract

import app.ambient5.AmbientDeviceItem as GartaNiaFenceInfo

import app.caregiver.FenceContract as AmbientPrimaryLocationModel
import app.caregiver.FenceClient as AmbientPrimaryLocationModelImpl

import ambient.caregiver.loginbutton.AmbientAccessHelper as AmbientLocationUtils

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientPrimaryLocationView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetAmbientGartaNiaFenceListResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.SetAmbientGartaNiaPrimaryFenceResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl

import app.torvavio.RequestClient as RequestProcessor

import app.ambient.data2.SessionManager2 as RequestProcessorImpl

import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class AmbientPrimaryLocationPresenterImpl : AlarmPresenterImpl<AmbientPrimaryLocationView, AmbientPrimaryLocationModel>, AmbientPrimaryLocationPresenter {

    private val utils: AmbientLocationUtils

    /**
     * Fixed for the presenter's lifetime; it filters the cached fence list and is passed with both
     * model requests and the participant check.
     */
    private val gartaNiaId: Int

    constructor(
        application: AlarmAppContract?,
        msaManager: MsaManager = MsaManagerImpl(),
        requestProcessor: RequestProcessor = RequestProcessorImpl(),
        utils: AmbientLocationUtils = AmbientLocationUtils(),
        gartaNiaId: Int,
    ) : super(application, msaManager, requestProcessor) {
        this.utils = utils
        this.gartaNiaId = gartaNiaId
    }

    /**
     * True when MSA terms are accepted, or when privacy is accepted and the user is a participant
     * for gartaNiaId; e.g. terms false, privacy true, participant false gives false. The
     * participant check runs only when terms are not accepted and privacy is.
     */
    private fun hasLocationPermission(): Boolean =
        utils.isMsaTermsAccepted(mMsaManager) ||
            (utils.isMsaPrivacyAccepted(mMsaManager) && utils.isGartaNiaParticipant(mAlarmApplication, gartaNiaId))

    override fun createComponent(): AmbientPrimaryLocationModelImpl =
        AmbientPrimaryLocationModelImpl(mAlarmApplication, mRequestProcessor, this)

    override fun confirmPrimaryLocation() {
        view?.navigateToPlaces()
    }

    /**
     * The view stays loading until the primary-fence response reaches onRequestSuccess.
     */
    override fun onFenceSelected(fenceId: Long) {
        view?.showLoading()
        model?.setPrimaryFence(mAlarmApplication.customerId, gartaNiaId, fenceId)
    }

    override fun onStart() {
        super.onStart()

        val existingFences = mAlarmApplication.getCachedResponse(GetAmbientGartaNiaFenceListResponse::class.java)
        // A cached list for a different gartaNiaId is not shown, so the screen shows loading
        // instead of another participant's fences.
        if (existingFences != null && existingFences.gartaNiaId == gartaNiaId) {
            view?.showFences(existingFences.fences, hasLocationPermission())
        } else {
            view?.showLoading()
        }

        // Sent even when cached fences were shown, so the cached list is replaced once the
        // response arrives.
        model?.requestGartaNiaLocations(mAlarmApplication.customerId, gartaNiaId)
    }

    override fun <T : ResponseBase> onRequestSuccess(response: T, extraData: Bundle?) {
        // A primary-fence result goes to updateFences, so the permission flag is not re-evaluated
        // on this path.
        if (response is SetAmbientGartaNiaPrimaryFenceResponse) {
            // Keep the cached family circle data in sync with the new fences
            val fenceInfo: GartaNiaFenceInfo? = mAlarmApplication
                .getCachedResponse(GetTalsaRenParticipantsResponse::class.java)
                ?.findAmbientGartaNia(gartaNiaId)
                ?.devices?.firstOrNull()
            // If the participant cache, the participant or its device list is missing, fenceInfo
            // is null and only the view is updated.
            fenceInfo?.fences = (response as GetAmbientGartaNiaFenceListResponse).fences
            view?.updateFences((response as GetAmbientGartaNiaFenceListResponse).fences)
        } else if (response is GetAmbientGartaNiaFenceListResponse) {
            view?.showFences(response.fences, hasLocationPermission())
        }
    }
}
