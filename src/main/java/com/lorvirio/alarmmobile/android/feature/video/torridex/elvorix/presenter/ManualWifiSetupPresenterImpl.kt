/*
 * Drives a manual Wi-Fi setup screen by loading setup constraints and encryption options from the
 * coordinator, keeping only manually selectable entries with localized names, and pushing them to
 * the view. Typed values go into a validation cache under the keys "ssid" and "password". Field
 * and form events from that cache, collected in the presenter scope, update the view. The
 * encryption and algorithm selections are late-initialized and must be set, by the first load or a
 * user pick, before warnings or saving read them. saveNetwork bundles the inputs into a list item
 * for selectWifiNetwork.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.ui.view.ManualWifiSetupView
import app.controller.NoOpCommandHandler
import app.video.install.NearbyDevicesModule
import app.jallenix.wizard.WifiEncryption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.scan.ScanPhase
import app.resources2.StringResources
import app.model4.WifiSecurity
import app.validation.InvalidInputType
import app.validation.ValidationResult
import elvorix.ManualNetworkSetupConstraintsRequest as CallEvent
import app.wifi.validation.WirelessSecurityValidator
import video.torridex.wifi.ValidationResult as SecurityWarning

class ManualWifiSetupPresenterImpl(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    dependencyProvider: NearbyDevicesModule = NearbyDevicesModule(),
) : BaseElvoRixPresenterV2<ManualWifiSetupView>(
    alarmApplication,
    currentlySelectedDevice,
    VALIDATED_CLASS_NAMES,
    dependencyProvider,
), ManualWifiSetupPresenter {
    /**
     * Set only by fetchProperties from the constraints response and then handed to both
     * repositories; reading it earlier throws.
     */
    private lateinit var disallowedCharacters: Set<Char>
    /**
     * Set either by ensureSelectedProperties after the first load or by onEncryptionSelected;
     * calling saveNetwork or a warning update before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedEncryptionProperty: WirelessEncryptionProperties
    private lateinit var selectedAlgorithmProperty: WirelessEncryptionAlgorithmProperties
    /**
     * Stays at the WPA2 value until the constraints response overwrites it, and is read only when
     * choosing the initial encryption property.
     */
    private var selectedEncryptionTypeId: Int = WifiSecurity.WPA2.value

    override fun onCreate() {
        super.onCreate()
        // The keys registered here must match the strings later passed to updateValue and
        // validationEvents exactly.
        cache.addValidator("ssid", deviceRepository)
        cache.addValidator("password", networkRepository)
        // validationEvents can return null and the safe calls then skip that field, so the
        // validators are registered before subscribing.
        subscribeToValidationEvents(
            coroutineScope = presenterScope,
        )
    }

    override fun onSetupCompleted() {
        // A null phase means nothing was loaded, so a fetch starts. UI_UPDATED means the lists are
        // already present, so the view is refilled without refetching. While FETCHING_PROPERTIES
        // is set, nothing happens, because the running job calls populateUi itself.
        when (pendingJob) {
            null -> {
                fetchProperties()
            }

            ScanPhase.UI_UPDATED -> {
                populateUi()
            }

            else -> Unit
        }
    }

    /**
     * A failure restarts the whole fetch, including both coordinator calls.
     */
    override fun onRepositoryFailed() {
        fetchProperties()
    }

    override fun onWifiNameChanged(wifiName: String) {
        cache.updateValue("ssid", wifiName)
    }

    override fun onEncryptionSelected(
        selectedPosition: Int,
    ) {
        // The position indexes the filtered list that updateEncryptionOptions sent to the view, so
        // indices line up; an out-of-range position throws.
        selectedEncryptionProperty = encryptionProperties[selectedPosition]
        networkRepository.setSecurityEncryption(
            securityEncryption = selectedEncryptionProperty,
        )
        // Feeds the view's enteredSsid value, or an empty string with no view, back into the
        // password key, so that key is validated again once the new encryption is set.
        val password = installationView?.enteredSsid.orEmpty()
        cache.updateValue("password", password)
        updateOpenNetworkWarning()
        // Resets the algorithm to the new encryption's default, which also refreshes the security
        // warning.
        selectDefaultAlgorithm()
    }

    override fun onPasswordChanged(password: String) {
        cache.updateValue("password", password)
    }

    override fun saveNetwork(
        wifiName: String,
        wifiPassword: String,
    ) {
        val selectedNetwork =
            WifiNetworkListItem().apply {
                this.wifiName = wifiName
                // For an open network any typed password is dropped and an empty one is stored.
                password = if (isOpenNetwork()) "" else wifiPassword
                encryption = selectedEncryptionProperty
                encryptionAlgorithm = selectedAlgorithmProperty
            }
        selectWifiNetwork(selectedNetwork)
    }

    override fun createComponent(): NoOpCommandHandler = NoOpCommandHandler()

    override fun initLayout() {
    }

    override fun onAlgorithmSelected(selectedPosition: Int) {
        // The index refers to the filtered algorithm list shown by updateAlgorithmOptions.
        selectedAlgorithmProperty = algorithmProperties[selectedPosition]
        updateSecurityWarning()
    }

    // Loads the setup constraints and the encryption options in parallel, then refreshes the UI.
    private fun fetchProperties() {
        // Set before launching so that an onSetupCompleted call during the fetch falls into the
        // no-op branch instead of starting a second fetch.
        pendingJob = ScanPhase.FETCHING_PROPERTIES
        repositoryJob = (
            launchInCoroutineScope {
                // Both child jobs run concurrently inside the outer coroutine and write disjoint
                // fields, so neither waits on the other.
                val constraintsJob =
                    launch {
                        val constraints = coordinator.getManualNetworkSetupConstraints()
                        disallowedCharacters = constraints.disallowedSsidOrPasswordCharactersSet
                        selectedEncryptionTypeId = constraints.defaultManualEncryptionType
                    }
                val encryptionJob =
                    launch {
                        val properties = coordinator.getWifiProvisioningEncryptionProperties()
                        encryptionProperties = properties.encryptionPropertiesList
                        algorithmProperties = properties.algorithmPropertiesList
                    }
                // Waiting for both ensures the disallowed characters and both lists are assigned
                // before the repositories and populateUi read them.
                joinAll(constraintsJob, encryptionJob)
                deviceRepository.setDisallowedCharacters(disallowedCharacters)
                networkRepository.setDisallowedCharacters(disallowedCharacters)
                populateUi()
            }
        )
    }

    private fun populateUi() {
        val context = host.context
        // Marks the data as shown so a later onSetupCompleted only refills the view.
        pendingJob = ScanPhase.UI_UPDATED
        // The filtered result replaces the stored list, so repeated calls filter an
        // already-filtered list. That keeps the same entries and only recomputes display names.
        encryptionProperties =
            encryptionProperties
                .filter { it.manualSelectionAllowed }
                .map {
                    it.copy(
                        displayName = WifiSecurity.fromValue(it.encryption).getDisplayName(context),
                    )
                }
        algorithmProperties =
            algorithmProperties
                .filter { it.manualSelectionAllowed }
                .map {
                    it.copy(
                        displayName = WifiEncryption.fromId(it.algorithm).getDisplayName(context),
                    )
                }

        // Must run before the two option updates, which read the selected display names.
        ensureSelectedProperties()
        updateEncryptionOptions()
        updateAlgorithmOptions()
        installationView?.updateConnectButton()
    }

    /**
     * A network counts as open only when the selected encryption value equals NONE.
     */
    private fun isOpenNetwork(): Boolean = selectedEncryptionProperty.encryption == WifiSecurity.NONE.value

    private fun selectDefaultAlgorithm() {
        selectedAlgorithmProperty =
            algorithmProperties.firstOrNull {
                it.algorithm == selectedEncryptionProperty.defaultAlgorithm
            } ?: algorithmProperties[0]
        installationView?.showDisplayName(
            displayName = selectedAlgorithmProperty.displayName,
        )
        updateSecurityWarning()
    }

    private fun updateOpenNetworkWarning() {
        // For an open network the view's fields are cleared; otherwise hideSecurityOptions is
        // called.
        if (isOpenNetwork()) {
            installationView?.clearFields()
        } else {
            installationView?.hideSecurityOptions()
        }
    }

    private fun subscribeToValidationEvents(coroutineScope: CoroutineScope) {
        cache.validationEvents("ssid")?.onEach { showSsidValidation(it) }?.launchIn(coroutineScope)
        cache.validationEvents("password")?.onEach { showPasswordValidation(it) }?.launchIn(coroutineScope)
        cache.formValidityEvents().onEach { updateFormValidity(it) }.launchIn(coroutineScope)
    }

    private fun showSsidValidation(event: ValidationResult) {
        when (event) {
            ValidationResult.Valid -> installationView?.showCylaNix()
            is ValidationResult.Invalid -> showSsidEvent(event.invalidInputType)
        }
    }

    /**
     * Only missing selections are filled, so a choice the user already made survives a later
     * populateUi. With encryptions [WPA2, WPA3] and a default type of WPA3, the second entry is
     * chosen; a default absent from the list picks the first.
     */
    private fun ensureSelectedProperties() {
        if (!this::selectedEncryptionProperty.isInitialized) {
            val encryptionType = selectedEncryptionTypeId
            selectedEncryptionProperty =
                encryptionProperties.firstOrNull {
                    it.encryption == encryptionType
                } ?: encryptionProperties[0]
            // Only this initial pick is pushed here; user picks reach networkRepository through
            // onEncryptionSelected.
            networkRepository.setSecurityEncryption(selectedEncryptionProperty)
        }
        if (!this::selectedAlgorithmProperty.isInitialized) {
            selectedAlgorithmProperty =
                algorithmProperties.firstOrNull {
                    it.algorithm == selectedEncryptionProperty.defaultAlgorithm
                } ?: algorithmProperties[0]
        }
    }

    private fun updateFormValidity(isFormValid: Boolean) {
        if (isFormValid) {
            installationView?.showConnectButton()
        } else {
            installationView?.showPasswordField()
        }
    }

    private fun updateAlgorithmOptions() {
        val selectedName = selectedAlgorithmProperty.displayName
        installationView?.showAlgorithmOptions(
            algorithmProperties.map { it.displayName },
            selectedName,
        )
        // Refreshes both warnings after the options are shown, so they reflect the current
        // selections.
        updateOpenNetworkWarning()
        updateSecurityWarning()
    }

    private fun updateEncryptionOptions() {
        val selectedDisplayName = selectedEncryptionProperty.displayName
        installationView?.showEncryptionOptions(
            encryptionProperties.map { it.displayName },
            selectedDisplayName,
        )
    }

    /**
     * Labels are returned as selected algorithm, current security, then recommended algorithm, in
     * the order handed to InvalidResult.
     */
    private fun getSelectedSecurityLabels(): List<String> {
        val context = host.context
        val recommendedParameter =
            WifiEncryption.fromId(selectedEncryptionProperty.defaultAlgorithm).getDisplayName(
                context,
            )
        val selectedParameter =
            WifiEncryption.fromId(selectedAlgorithmProperty.algorithm).getDisplayName(context)
        val currentSecurity =
            WifiSecurity
                .fromValue(
                    selectedEncryptionProperty.encryption,
                ).getDisplayName(context)
        return listOf(
            selectedParameter,
            currentSecurity,
            recommendedParameter,
        )
    }

    /**
     * The open-network case is checked first and wins: NONE with a non-default algorithm yields
     * only the open-network warning.
     */
    private fun getSecurityWarning(): SecurityWarning =
        when {
            selectedEncryptionProperty.encryption == WifiSecurity.NONE.value ->
                SecurityWarning.InvalidResult(
                    StringResources.wifi_provisioning_open_networks_warning,
                )

            // Any algorithm other than the encryption's default gives the manual-selection warning
            // with the three labels.
            selectedEncryptionProperty.defaultAlgorithm != selectedAlgorithmProperty.algorithm ->
                SecurityWarning.InvalidResult(
                    StringResources.wifi_provisioning_manual_security_selection_warning,
                    getSelectedSecurityLabels(),
                )
            else -> SecurityWarning.ValidResult
        }

    private fun updateSecurityWarning() {
        val warning = getSecurityWarning()
        installationView?.showSecuritySelection(warning)
    }

    private fun showPasswordValidation(event: ValidationResult) {
        when (event) {
            ValidationResult.Valid -> installationView?.clearSsidError()
            is ValidationResult.Invalid -> showPasswordEvent(event.invalidInputType)
        }
    }

    /**
     * Errors pass their message to the view and warnings call clearSsidError.
     */
    private fun showPasswordEvent(event: InvalidInputType) {
        when (event) {
            is InvalidInputType.ErrorInputType ->
                installationView?.showSsidError(
                    event.message,
                )

            is InvalidInputType.WarningInputType -> installationView?.clearSsidError()
        }
    }

    /**
     * Errors pass their message to the view and warnings call showCylaNix.
     */
    private fun showSsidEvent(event: InvalidInputType) {
        when (event) {
            is InvalidInputType.ErrorInputType ->
                installationView?.showPasswordError(
                    event.message,
                )

            is InvalidInputType.WarningInputType -> installationView?.showCylaNix()
        }
    }

    companion object {
        /**
         * These canonical class names are passed to the base presenter constructor as
         * VALIDATED_CLASS_NAMES.
         */
        private val VALIDATED_CLASS_NAMES =
            listOf(
                CallEvent::class.java.canonicalName,
                WirelessSecurityValidator::class.java.canonicalName,
            )
    }
}
