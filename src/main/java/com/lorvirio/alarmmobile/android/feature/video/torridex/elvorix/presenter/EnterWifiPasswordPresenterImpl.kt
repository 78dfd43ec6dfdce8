/*
 * Drives the screen where the user types the password for one chosen Wi-Fi network. When setup
 * completes for the first time, it fetches the manual network setup constraints and passes the
 * disallowed characters, plus any encryption the item has, to the network repository. It then
 * records the UI_UPDATED phase and dismisses the view. Password text goes into the cache under the
 * "password" key, with the network repository registered as its validator. Validation and
 * form-validity flows then update the view.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import app.core2.AlarmAppContract
import app.scan.ScanPhase
import app.validation.InvalidInputType
import app.validation.ValidationResult
import app.video.install.NearbyDevicesModule
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.EnterWifiPasswordView
import elvorix.EncryptionPropertiesRequest as CallEvent
import elvorix.ManualNetworkSetupConstraintsRequest as SessionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EnterWifiPasswordPresenterImpl(
    alarmApplication: AlarmAppContract,
    val wifiNetworkItem: WifiNetworkListItem,
    currentlySelectedDevice: CurrentlySelectedDevice,
    dependencyProvider: NearbyDevicesModule = NearbyDevicesModule()
) : BaseElvoRixPresenterV2<EnterWifiPasswordView>(
    alarmApplication,
    currentlySelectedDevice,
    exemptClassNames,
    dependencyProvider
),
    EnterWifiPasswordPresenter {


    override fun getNetworkName(): String = wifiNetworkItem.wifiName

    override fun setPassword(password: String) {
        // Copying leaves wifiNetworkItem itself unchanged; only the selected copy carries the
        // password.
        selectWifiNetwork(wifiNetworkItem.copy(password = password))
    }

    /**
     * Assigned only inside the fetchProperties coroutine, so reading it before the constraints
     * response arrives would throw.
     */
    private lateinit var disallowedCharacters: Set<Char>

    private fun onUiUpdated() {
        // Recording UI_UPDATED makes a later onSetupCompleted repeat only the dismissal instead of
        // fetching again.
        pendingJob = ScanPhase.UI_UPDATED
        installationView?.dismiss()
    }

    private fun fetchProperties() {
        pendingJob = ScanPhase.FETCHING_PROPERTIES
        repositoryJob = launchInCoroutineScope {
            val response = coordinator.getManualNetworkSetupConstraints()
            disallowedCharacters = response.disallowedSsidOrPasswordCharactersSet
            networkRepository.setDisallowedCharacters(disallowedCharacters)

            // When the item has no encryption, no call is made, so the repository receives only
            // the disallowed characters.
            wifiNetworkItem.encryption?.let { encryption ->
                networkRepository.setSecurityEncryption(encryption)
            }

            onUiUpdated()
        }
    }

    override fun initLayout() {
        // Nothing to do here for now.
    }

    override fun onCreate() {
        super.onCreate()
        // The "password" key here must match the key used in onPasswordInputChanged and
        // subscribeToValidationEvents, or updates and results would not connect.
        cache.addValidator("password", networkRepository)
        subscribeToValidationEvents(presenterScope)
    }

    override fun onSetupCompleted() {
        // Without a recorded phase the properties still have to be fetched
        when (pendingJob) {
            // Null means no fetch has started. FETCHING_PROPERTIES falls through to else, so a
            // fetch already in flight is not launched a second time.
            null -> fetchProperties()
            ScanPhase.UI_UPDATED -> onUiUpdated()
            else -> Unit
        }
    }

    override fun onRepositoryFailed() {
        // A failure restarts the whole fetch, which first resets the phase to FETCHING_PROPERTIES.
        fetchProperties()
    }

    override fun onPasswordInputChanged(password: String) {
        cache.updateValue("password", password)
    }

    private fun subscribeToValidationEvents(coroutineScope: CoroutineScope) {
        // If validationEvents returns null, no password-result subscription is made, but form
        // validity is still observed.
        cache.validationEvents("password")
            ?.onEach { handleValidationResult(it) }
            ?.launchIn(coroutineScope)
        cache.formValidityEvents()
            .onEach { updateFormState(it) }
            .launchIn(coroutineScope)
    }

    private fun handleValidationResult(result: ValidationResult) {
        when (result) {
            is ValidationResult.Valid -> installationView?.hideProgress()
            is ValidationResult.Invalid -> handleInvalidInput(result.invalidInputType)
        }
    }

    private fun handleInvalidInput(event: InvalidInputType) {
        // A warning does not show a message. Like a valid result, it only hides progress.
        when (event) {
            is InvalidInputType.ErrorInputType -> installationView?.showError(event.message)
            is InvalidInputType.WarningInputType -> installationView?.hideProgress()
        }
    }

    private fun updateFormState(isFormValid: Boolean) {
        // For example, a valid form shows the connect button, and an invalid one shows the
        // password field again.
        if (isFormValid) {
            installationView?.showConnectButton()
        } else {
            installationView?.showPasswordField()
        }
    }

    companion object {
        /**
         * Canonical names of the two request classes, passed to the base presenter's constructor.
         */
        private val exemptClassNames = listOf(
            CallEvent::class.java.canonicalName,
            SessionEvent::class.java.canonicalName
        )
    }


}
