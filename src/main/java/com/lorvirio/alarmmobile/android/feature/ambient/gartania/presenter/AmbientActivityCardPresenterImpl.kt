/*
 * Drives the steps card. On start or refresh, it reads the cached care receiver list and checks
 * the first item's permissions along with the device's activity recognition permission. It then
 * either shows the permission prompt or subscribes to the repository's last steps event. While
 * subscribed, each notification lands in update, which reads the same cached response again to
 * compare the step count against the moving average and pick one of three view states. The
 * observer is removed in both onStop and onDestroy.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetCareReceiversListResponse
import app.settings.RefreshReason
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.AmbientGartaNiaUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientManager
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps.StepsEvent
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.steps.StepsRepository
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientActivityCardView
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaPermissions
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClientImpl
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenterImpl
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import app.torvavio.RequestClient
import java.util.Observable

class AmbientActivityCardPresenterImpl(
    application: AlarmApplication,
    msaManager: IMultiSystemAccessManager = MultiSystemAccessManager(),
    requestProcessor: RequestClient = RequestProcessor(),
    private val ambientManager: AmbientManager,
    private val utils: AmbientGartaNiaUtils = AmbientGartaNiaUtils()
) : AlarmPresenterImpl<AmbientActivityCardView, AlarmNoClient>(application, msaManager, requestProcessor),
    AmbientActivityCardPresenter {

    /**
     * Taken from the manager once at construction; every observer add and remove call goes through
     * this repository.
     */
    private val stepsRepository: StepsRepository = ambientManager.stepsRepository

    override fun createClient(): AlarmNoClientImpl {
        return AlarmNoClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onStart() {
        updateCard()
    }

    override fun doRefreshCalled() {
        updateCard()
    }

    override fun onStop() {
        super.onStop()
        // Stops step changes from reaching the view after the card stops; updateCard subscribes
        // again on the next start or refresh.
        stepsRepository.getLastStepsEvent().deleteObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed here as well; java.util.Observable ignores removal of an observer that is not
        // registered, so running after onStop is harmless.
        stepsRepository.getLastStepsEvent().deleteObserver(this)
    }

    private fun updateCard() {
        val response: GetCareReceiversListResponse? = mAlarmApplication.getCachedResponse(GetCareReceiversListResponse::class.java)
        // Only the first item is used. A missing response or an empty list leaves the permissions
        // null, so both flags below become false.
        val ambientGartaNiaItem = response?.ambientGartaNiaItems?.firstOrNull()

        val ambientGartaNiaPermissions: AmbientGartaNiaPermissions? = ambientGartaNiaItem?.ambientGartaNiaPermissions
        val hasStepsPermission = ambientGartaNiaPermissions?.stepsAccept ?: false
        val hasDataShareDevicesPermission = ambientGartaNiaPermissions?.dataShareAccept ?: false

        // When the device is not active, nothing is changed and the card keeps whatever content it
        // showed before.
        if (ambientManager.isCurrentDeviceActive(ambientGartaNiaPermissions)) {
            // All three checks must pass; if any one fails, the permission prompt is shown instead
            // of the steps.
            if (utils.hasActivityRecognitionPermission(mAlarmApplication.context) && hasStepsPermission && hasDataShareDevicesPermission) {
                // java.util.Observable does not add an observer twice, so repeated refreshes do
                // not cause duplicate notifications.
                stepsRepository.getLastStepsEvent().addObserver(this)
                view?.showStepsContent()
                ambientManager.sendUpdateEvent(true, RefreshReason.Foreground)
                // Renders the current event right away instead of waiting for the next
                // notification.
                updateSteps(stepsRepository.getLastStepsEvent())
            } else {
                view?.showPermissionNeededContent()
            }
        }
    }

    override fun enableActivitySharingClicked() {
       view?.goToAmbientSettings()
    }

    /**
     * Only StepsEvent notifications are handled; the data argument is ignored and any other
     * observable is dropped.
     */
    override fun update(observable: Observable?, data: Any?) {
        when(observable) {
            is StepsEvent -> updateSteps(observable)
        }
    }

    private fun updateSteps(event: StepsEvent) {
        val response: GetCareReceiversListResponse? = mAlarmApplication.getCachedResponse(GetCareReceiversListResponse::class.java)
        val ambientGartaNiaItem = response?.ambientGartaNiaItems?.firstOrNull()
        // A missing response or item yields 0, which together with zero steps leads to the
        // no-average state.
        val dailyAverage = ambientGartaNiaItem?.movingAverageSteps ?: 0

        // Example: an average of -1 always means no average. An average of 0 with 0 steps is also
        // no average, but 0 with 120 steps is above. An average of 5000 with 3200 steps is below,
        // and exactly 5000 steps counts as above. Nothing happens if the view is null.
        view?.let { logicView ->
            event.steps.let { steps ->
                if (dailyAverage < 0 || (dailyAverage == 0 && steps == 0)) {
                    logicView.showNoAverage(steps)
                } else if (steps < dailyAverage) {
                    logicView.showBelowDailyAverage(steps, dailyAverage)
                } else if (steps >= dailyAverage) {
                    logicView.showAboveDailyAverage(steps)
                }
            }
        }
    }
}
