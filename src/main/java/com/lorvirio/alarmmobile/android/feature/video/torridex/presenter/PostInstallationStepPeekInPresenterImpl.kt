/*
 * Drives the peek-in installation step, which shows the camera's name, image and description and
 * then checks its network connection and signal strength. On each resume and on each retry, the
 * state is reset to Loading and the installation status is requested. A network info response then
 * decides the result: Ethernet, NotSupported, Error, or a further wireless request whose signal
 * strength response gives the final state. Every state change goes through setSignalStrength,
 * which records the state as latest and then passes it to showSignalStrength to decide what is
 * actually drawn.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.ambient.data.SystemGroupStore
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.jallenix.TorriDexPresenter
import app.jallenix.TorriDexView
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.PostInstallationStepPeekInView
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.model.NetworkInfo
import com.lorvirio.alarmmobile.android.feature.video.settings.deviceoverview.webservice.response.GetNetworkInfoResponse
import com.lorvirio.alarmmobile.android.feature.video.settings.signalstrength.webservice.GetSignalStrengthResponse
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.briveren.GetCameraNetworkInfoRequest
import app.security.WebRequest
import app.torvavio.RequestClient
import signal.SignalStrengthState
import app.signalstrength.SignalStrengthRequest
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class PostInstallationStepPeekInPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    camera: SharedInstallingCamera?,
    position: Int,
) :
    BasePostInstallationStepPresenterImpl<PostInstallationStepPeekInView, TorriDexView>(
        alarmApplication,
        msaManager,
        requestProcessor,
        camera,
        position
    ),
    PostInstallationStepPeekInPresenter {

    /**
     * This is null until the first network info response arrives; while it is null,
     * showSignalStrength does not draw Loading states.
     */
    private var networkInfo: NetworkInfo? = null
    /**
     * latestSignalStrength is the last state set. displayedSignalStrength is the last state
     * actually drawn, because a pending Loading or an Ethernet result is not recorded there.
     */
    private var latestSignalStrength: SignalStrengthState =
        SignalStrengthState.Loading(null)
    private var displayedSignalStrength: SignalStrengthState =
        latestSignalStrength


    /**
     * Builds the TorriDexPresenter component from the application, the request processor and this
     * presenter.
     */
    override fun createComponent(): TorriDexPresenter {
        return TorriDexPresenter(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onRetryClicked() {
        resetSignalStrength()
    }

    /**
     * Either request failing ends the pending check. The view leaves Loading and retry becomes
     * enabled again.
     */
    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2?) {
        super.onRequestFailed(request, httpException)
        // Failures of other request types leave the signal state unchanged.
        when (request) {
            is SignalStrengthRequest, is GetCameraNetworkInfoRequest ->
                setSignalStrength(SignalStrengthState.Error)

            else -> null
        }

    }

    override fun onResume6() {
        super.onResume6()

        view?.run {
            // The description is set only when the camera list item has one.
            mCamera.installingCamera.cameraListItem.description?.let { setDescription(it) }

            setCameraName(mCamera.deviceName)
            loadCameraImage(mCamera.imageUrl)
        }

        showStatusView()

        resetSignalStrength()
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        when (response) {
            is GetSignalStrengthResponse -> handleSignalStrength(response)
            is GetNetworkInfoResponse -> handleNetworkInfo(response)
            else -> null
        }
    }

    private fun handleNetworkInfo(response: GetNetworkInfoResponse) {
        networkInfo = response.toNetworkInfo()
        val connectivityState = networkInfo?.connectivityState

        // The order of these checks matters. An Ethernet connection wins even when signal strength
        // is unsupported, and a connectivity state that is neither Ethernet nor Wireless ends as
        // Error.
        when {
            connectivityState == NetworkInfo.ConnectivityState.Ethernet -> setSignalStrength(
                SignalStrengthState.Ethernet
            )

            networkInfo?.supportsSignalStrength == false -> setSignalStrength(
                SignalStrengthState.NotSupported
            )

            connectivityState == NetworkInfo.ConnectivityState.Wireless -> requestWirelessSignal()
            else -> setSignalStrength(SignalStrengthState.Error)
        }
    }

    private fun handleSignalStrength(response: GetSignalStrengthResponse) {
        if (response.isSuccessful()) {
            // Only a successful response is converted; the clamped sample is mapped to a state
            // using the application.
            val normalizedStrength = response.toClampedSample()

            setSignalStrength(
                with(SignalStrengthState) { normalizedStrength.toState(mAlarmApplication) }
            )
        } else {
            setSignalStrength(SignalStrengthState.Error)
        }
    }

    private fun showSignalStrength(signalStrength: SignalStrengthState) {
        // check if pending for network info response
        if (networkInfo == null && signalStrength is SignalStrengthState.Loading) {
            return
        }

        // Ethernet is never recorded in displayedSignalStrength and never draws a value; it only
        // hides the signal strength section when the last drawn state was Loading.
        if (signalStrength is SignalStrengthState.Ethernet) {
            // check if displaying signal strength values (not pending network info request)
            if (displayedSignalStrength is SignalStrengthState.Loading) {
                view?.setSignalStrengthVisibility(View.GONE)
            }

            return
        } else {
            view?.setSignalStrengthVisibility(View.VISIBLE)
        }

        // Content states are drawn with their value, and all other states go through the general
        // setter, each for the camera's install step.
        when (signalStrength) {
            is SignalStrengthState.Content -> view?.setSignalStrengthWithValue(
                mCamera.installStep,
                signalStrength
            )

            else -> view?.setSignalStrength(
                mCamera.installStep,
                signalStrength
            )
        }

        // Retry stays disabled while the state is Loading, that is, while a check is in progress.
        view?.setNextButtonEnabled(signalStrength !is SignalStrengthState.Loading)

        // The state is recorded only after drawing, so the early returns above leave the previous
        // displayed state in place.
        displayedSignalStrength = signalStrength
    }

    private fun resetSignalStrength() {
        // On the first resume networkInfo is still null, so the Loading below is not drawn. On a
        // retry it is drawn, and retry is disabled until a result arrives.
        displayedSignalStrength = latestSignalStrength

        // Example: on a retry after Error, displayedSignalStrength becomes Error, and then Loading
        // is drawn because networkInfo is already set. If the next network info then says
        // Ethernet, the displayed state is Loading, so the section is hidden.
        setSignalStrength(SignalStrengthState.Loading(null))

        model?.requestInstallationStatus(mCamera.installStep)
    }

    private fun requestWirelessSignal() {
        // Makes the signal strength section visible before asking for the wireless reading, since
        // an earlier Ethernet result may have hidden it.
        view?.setSignalStrengthVisibility(View.VISIBLE)
        model?.requestInstallationStart(mCamera.installStep)
    }

    private fun showStatusView() {
        // A doorbell camera gets the doorbell header even on the last step; for other cameras, the
        // header depends on whether this is the last step.
        if (mCamera.installingCamera.cameraListItem.isDoorbellCamera) {
            view?.setDoorbellHeader()
        } else if (isLastStep()) {
            view?.setSingleStepHeader()
        } else {
            view?.setMultiStepHeader()
        }
    }

    private fun setSignalStrength(value: SignalStrengthState) {
        latestSignalStrength = value
        showSignalStrength(value)
    }
}
