/*
 * Turns mobile-credential authentication results and device status into a single GalmeNiaAction
 * for the view. onScreenOpened records the source screen and enqueues the credentials scheduler.
 * onRequestToken sets authRequested and sends a request through the MobileCredentialRequests
 * component. The result callbacks then update the shared flags and re-render. buildActionState is
 * the only place the displayed state is derived: it checks those flags first and asks the state
 * manager for the application status only when none of them applies. A successful authentication
 * stores credential and reader data in several repositories before the view is updated.
 */
package com.lorvirio.alarmmobile.android.feature.galmenia.presenter

import com.lorvirio.alarmmobile.android.feature.galmenia.ui.view.GalmeNiaView
import com.lorvirio.alarmmobile.android.feature.galmenia.util.CredentialsScheduler
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.AuthenticationStatus
import com.lorvirio.alarmmobile.android.feature.galmenia.webservices.response.MobileCredentialAuthenticationResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.galmenia.MobileCredentialRequester
import app.galmenia.MobileCredentialRequests
import credentials.CredentialInfo
import credentials.CredentialUserInfo
import credentials.CredentialsStatus
import app.util4.DeviceInfo
import hardware.ApplicationStatus
import hardware.isNfcRelated
import java.security.NoSuchAlgorithmException
import galmenia.GalmeNiaParams
import app.permission4.AuthFailureReason
import app.permission4.PermissionRequirement
import app.credential.TransportType
import app.util2.AppInfo

/**
 * Implementation of the GalmeNiaPresenter interface.
 */
public class GalmeNiaPresenterImpl(private val params: GalmeNiaParams) :
    AlarmPresenterImpl<GalmeNiaView, MobileCredentialRequests>(
        params.application,
        params.msaManager,
        params.requestProcessor,
    ),
    GalmeNiaPresenter {

    /** True while an auth request is in-flight; used to show [GalmeNiaAction.Idle]. */
    private var authRequested = false

    /** Set to true when an unrecoverable error occurs. */
    private var genericError = false

    /** Set to true when the server reports that authentication failed. */
    private var authFailed = false

    /** True until the first Bluetooth permission request has been consumed. */
    private var bluetoothPermissionPending = true
    /** True until the first location permission request has been consumed. */
    private var locationPermissionPending = true

    /** The screen the user navigated from, passed to analytics when refreshing state. */
    private var screenOpenedFrom = ""

    /**
     * Builds the current [GalmeNiaAction] from priority-ordered runtime state.
     * Priority (highest to lowest): authRequested > genericError > authFailed > application status.
     *
     * Permission actions: the first call returns the REQUEST_* variant,
     * later calls return the NOT_GRANTED variant.
     */
    private fun buildActionState(): GalmeNiaAction {
        if (authRequested) return GalmeNiaAction.Idle
        if (genericError) return GalmeNiaAction.Error(AuthFailureReason.GENERIC)
        // Example: with authRequested and genericError false, authFailed true and credential info
        // stored, the result is AUTH_REQUEST_FAILED_BUT_HAS_CREDENTIALS and the state manager is
        // not consulted.
        if (authFailed && params.credentialsSettingsRepository.getCredentialInfo() != null) {
            return GalmeNiaAction.Error(AuthFailureReason.AUTH_REQUEST_FAILED_BUT_HAS_CREDENTIALS)
        }
        if (authFailed) return GalmeNiaAction.Error(AuthFailureReason.AUTH_REQUEST_FAILED)

        return when (params.stateManager.computeState()) {
            ApplicationStatus.ACTION_REQUIRED_NFC_DISABLED -> {
                GalmeNiaAction.ActionRequired(PermissionRequirement.ENABLE_NFC)
            }

            ApplicationStatus.ACTION_REQUIRED_BT_DISABLED -> {
                GalmeNiaAction.ActionRequired(PermissionRequirement.ENABLE_BLUETOOTH)
            }

            ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED -> {
                // This branch changes state. Two renders in a row give
                // REQUEST_BLUETOOTH_PERMISSION and then BLUETOOTH_PERMISSION_NOT_GRANTED, and
                // because the flag is never reset, the request variant appears once per presenter
                // instance.
                val actionType = if (bluetoothPermissionPending) {
                    bluetoothPermissionPending = false
                    PermissionRequirement.REQUEST_BLUETOOTH_PERMISSION
                } else {
                    PermissionRequirement.BLUETOOTH_PERMISSION_NOT_GRANTED
                }

                GalmeNiaAction.ActionRequired(actionType)
            }

            ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED -> {
                GalmeNiaAction.ActionRequired(PermissionRequirement.ENABLE_LOCATION)
            }

            ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> {
                // Same one-time consumption as the Bluetooth branch: the request variant is shown
                // once, then the not-granted variant on every later render.
                val actionType = if (locationPermissionPending) {
                    locationPermissionPending = false
                    PermissionRequirement.REQUEST_LOCATION_PERMISSION
                } else {
                    PermissionRequirement.LOCATION_PERMISSION_NOT_GRANTED
                }

                GalmeNiaAction.ActionRequired(actionType)
            }

            ApplicationStatus.APPLICATION_ACTIVE_USING_NFC,
            ApplicationStatus.APPLICATION_ACTIVE_USING_BT,
            -> {
                // An active NFC or Bluetooth status without stored user info is shown as a generic
                // error rather than a badge.
                val userInfo = params.credentialsRepository.getCredentialUserInfo()
                if (userInfo != null) {
                    GalmeNiaAction.BadgeAvailable(userInfo.fullName, userInfo.position, userInfo.initials)
                } else {
                    GalmeNiaAction.Error(AuthFailureReason.GENERIC)
                }
            }

            // Not-started, unsupported and credentials-not-found statuses all map to the same
            // DEVICE_NOT_COMPATIBLE error.
            ApplicationStatus.APPLICATION_STARTED,
            ApplicationStatus.APPLICATION_NOT_SUPPORTED,
            ApplicationStatus.CREDENTIALS_NOT_FOUND,
            -> {
                GalmeNiaAction.Error(AuthFailureReason.DEVICE_NOT_COMPATIBLE)
            }
        }
    }

    private fun updateLocation(location: String) {
        params.analyticsLogger.logOpenCredentialScreen(location, params.stateManager.computeState())
    }

    private fun refreshState() {
        // This runs before buildActionState: while the app runs on Bluetooth, the services
        // manager (re)starts the Bluetooth service (its failure path, as ConnectivityChecker uses it).
        stopBluetoothIfActive()
        view?.showUiState(buildActionState())
        // Logs the source screen with a freshly computed status; screenOpenedFrom is an empty
        // string until onScreenOpened has run.
        updateLocation(screenOpenedFrom)
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun storeAuthenticatedData(response: MobileCredentialAuthenticationResponse) {
        // Once this credential info is stored, a later failed authentication renders the
        // HAS_CREDENTIALS error instead of the plain failure.
        params.credentialsSettingsRepository.setCredentialInfo(CredentialInfo(response.globalMobileCredentialId))
        params.credentialsRepository.setCredentialUserInfo(
            CredentialUserInfo(
                response.firstName,
                response.lastName,
                "",
                "",
            ),
        )
        // The same device id, kmd and payload go to both the credentials repository and the
        // troubleshooting repository, as two separate CredentialsStatus objects.
        params.credentialsRepository.setReaderCommunicationInfo(
            CredentialsStatus(response.waveLynxDeviceId, response.kmd, response.credentialPayload),
        )
        params.troubleshootInfoRepository.prepareReaderCommunication(
            CredentialsStatus(response.waveLynxDeviceId, response.kmd, response.credentialPayload),
        )

        // The services manager is notified only when the status computed after storing is
        // NFC-related.
        if (params.stateManager.computeState().isNfcRelated()) {
            params.servicesManager.onSuccess()
        }
    }

    private fun stopBluetoothIfActive() {
        if (params.stateManager.computeState() == ApplicationStatus.APPLICATION_ACTIVE_USING_BT) {
            params.servicesManager.onFailure()
        }
    }

    private fun initCredentialsUtil() {
        // Uses the application context, so the enqueued work is not tied to the screen's context.
        CredentialsScheduler.self(mAlarmApplication.context.applicationContext).enqueue()
    }

    override fun createComponent(): MobileCredentialRequests =
        MobileCredentialRequester(
            mAlarmApplication,
            mRequestProcessor,
            this,
            this,
        )

    override fun onRefresh() {
        refreshState()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun onAuthenticationResponse(response: MobileCredentialAuthenticationResponse?) {
        // Both flags are cleared before the result is read, so an earlier generic error cannot
        // hide this response.
        authRequested = false
        genericError = false

        // A null response leaves authFailed unchanged. A FAILED status sets it true, and any other
        // status sets it false.
        if (response != null) {
            if (response.authenticationStatus == AuthenticationStatus.AUTHENTICATED) {
                storeAuthenticatedData(response)
            }
            authFailed = response.authenticationStatus == AuthenticationStatus.FAILED
        }

        view?.showUiState(buildActionState())
    }

    override fun onError(errorType: AuthFailureReason) {
        // Only this reason re-renders, and it clears authFailed so buildActionState falls through
        // to the device status. Every other reason shows the retry view without touching any flag.
        if (errorType == AuthFailureReason.AUTH_REQUEST_FAILED_BUT_HAS_CREDENTIALS) {
            authFailed = false
            view?.showUiState(buildActionState())
        } else {
            view?.showRetry()
        }
    }

    override fun onUnsupportedDevice() {
        // genericError stays true until onAuthenticationResponse clears it, so renders until then
        // show Error(GENERIC).
        genericError = true
        authRequested = false
        view?.showUiState(buildActionState())
    }

    override fun onScreenOpened(screenOpenedFrom: String) {
        this.screenOpenedFrom = screenOpenedFrom
        initCredentialsUtil()
    }

    override fun onRetry() {
        refreshState()
    }

    override fun showErrorMessage(message: String?) {
        // As in onUnsupportedDevice, this forces Error(GENERIC) until the next authentication
        // response.
        genericError = true
        authRequested = false
        // The message is shown only when it is non-null, but the state is re-rendered either way.
        message?.let { view?.showMessage(it) }
        view?.showUiState(buildActionState())
    }

    override fun onRequestToken(requestToken: String?) {
        // A null token or an APPLICATION_NOT_SUPPORTED status returns before authRequested is set,
        // so nothing is sent and the view is left unchanged.
        val token = requestToken ?: return
        val existingAppState = params.stateManager.computeState()
        if (existingAppState == ApplicationStatus.APPLICATION_NOT_SUPPORTED) return

        // Set before the request, so renders show Idle until an authentication response, an
        // unsupported-device callback or an error message clears it.
        authRequested = true
        model?.requestGalmeNia(
            requestToken = token,
            globalDeviceId = params.credentialsSettingsRepository.getCredentialInfo()?.globalDeviceId,
            lastName = params.credentialsRepository.getReaderCommunicationInfo()?.deviceId,
            deviceType = DeviceInfo.getDeviceType(mAlarmApplication.context),
            pushTransportFlags = TransportType.fromStatus(params.nfcStateDetector.detectNfcState()).value,
            billingDeviceValue = AppInfo.getBillingTypes(),
        )
    }
}
