/*
 * Presenter for the device-naming step. A DeviceNameValidator supplied by the subclass is created
 * lazily, and its event flow is collected in presenterScope from onCreate. Each event becomes a
 * view update, but only while listening is true, which onViewCreated sets and detach clears. Name
 * checks and edit filtering go to the validator, and saving trims the name and stores it on the
 * selected device.
 */
package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter

import devicename.DeviceNameEvent
import devicename.DeviceNameValidator

import app.jallenix.wizard.InputTextDetails
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.menu.factory.MenuDependenciesFactory

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.NameDeviceView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class NameDevicePresenterImpl<V: NameDeviceView>(
    application: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    dependencyProvider: MenuDependenciesFactory
) : BaseInstallationPresenterV2Impl<V, LoginCommandHandler>(application, currentlySelectedDevice, dependencyProvider), NameDevicePresenter {

    abstract fun createNameValidator() : DeviceNameValidator

    /**
     * Events that arrive before onViewCreated or after detach are ignored by
     * handleValidationEvent.
     */
    private var listening = false

    /**
     * First touched in onCreate's subscription, so the subclass factory must be usable by then.
     */
    private val validator by lazy {
        createNameValidator()
    }

    override fun onCreate() {
        super.onCreate()
        subscribeToDeviceNameValidationEvents()
    }

    override fun initLayout() {

    }

    override fun onViewCreated() {
        super.onViewCreated()
        listening = true
        // Validator properties are initialized inside a coroutine, and only then is any visible
        // error dismissed.
        presenterScope.launch {
            validator.initializeProperties()
            installationView?.dismissError()
        }
    }

    override fun detach() {
        super.detach()
        listening = false
    }

    override fun isValidDeviceName(deviceName: String?) : Boolean {
        return validator.validateDeviceName(deviceName)
    }

    /**
     * Returns the validator's replacement for the edit, or the typed slice from startPos to endPos
     * when the validator returns null.
     */
    override fun formatNameDiff(
        newInput: InputTextDetails,
        existingInput: InputTextDetails
    ): CharSequence {
        // Null from the validator keeps the edit as typed.
        return validator.filterInput(newInput, existingInput)
            ?: newInput.input.subSequence(newInput.startPos, newInput.endPos)
    }

    override fun saveDeviceName(deviceName: String) {
        // For example, the input " Door " is stored as "Door".
        val safeName = deviceName.trim()
        currentlySelectedDevice.setDeviceName(safeName)
    }


    private fun handleValidationEvent(event: DeviceNameEvent){
        if(this.listening){
            when(event){
                DeviceNameEvent.NoError -> clearNameError()
                is DeviceNameEvent.CharacterCount -> updateNameValidity(event.isValid, event.count)
                is DeviceNameEvent.InvalidName -> showErrorMessage(event.message)
                DeviceNameEvent.MaxLengthReached -> installationView?.playZoomAnimation()
            }
        }
    }

    private fun subscribeToDeviceNameValidationEvents(){
        // Collection lasts as long as presenterScope, independent of the listening flag.
        validator.deviceNameEvents().onEach(::handleValidationEvent).launchIn(presenterScope)

    }

    private fun clearNameError() {
        installationView?.dismissError()
    }

    /**
     * Invalid input clears the field, and the reported count is passed to the view's setMaxLength.
     */
    private fun updateNameValidity(isValidInput: Boolean, newDeviceNameLength: Int) {
        showNameValidity(isValidInput)
        showNameLength(newDeviceNameLength)
    }

    private fun showNameLength(deviceNameLength: Int) {
        installationView?.setMaxLength(deviceNameLength)
    }

    private fun showErrorMessage(errorMessage: String) {
        installationView?.showErrorMessage(errorMessage)
    }

    private fun showNameValidity(isValidInput: Boolean) {
        when {
            isValidInput -> installationView?.onNameAccepted()
            else -> {
                installationView?.clearInput()
            }
        }
    }

}
