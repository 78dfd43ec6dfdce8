package com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter

import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.SetupAlarmPinView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import welbenor.WelbenorEnvironment
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.mivetix.PinValidator

class SetupAlarmPinPresenterImpl(

    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) :
    AlarmPresenterImpl<SetupAlarmPinView, WelbenorClient>(application, msaManager, requestProcessor),
    SetupAlarmPinPresenter {


    /**
     * The PIN is held here rather than in the view, so onStart can restore it after the view is
     * recreated.
     */
    private var alarmPin: String = ""

    /**
     * Re-pushes the held PIN and its button state, so a reattached view shows what was typed.
     */
    override fun onStart() {
        view?.showPin(alarmPin)
        view?.setButtonEnabled(isPinValid())
    }

    override fun createComponent(): WelbenorClient =
        WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    /**
     * WelbeNor Profile Data Model for Network Service Calls
     */
    private var profileModel: WelbenorProfileModel = WelbenorProfileModel()

    /**
     * Gets the profile model
     *
     * @return Welbenor Profile Model
     */
    fun getProfileModel() =
        profileModel

    /**
     * Receives the text written to the edittext field,
     * saves it and updates the button state
     *
     */
    override fun setAlarmPin(alarmPin: String) {
        // Stored before validating, so the button state always reflects the latest text.
        this.alarmPin = alarmPin
        view?.setButtonEnabled(isPinValid())

    }

    override fun onCancelClicked() {
        view?.showSetupNext()
    }

    /**
     * Check if the inputted value from the editText field is valid
     *
     * @return true if inputted text is valid
     */
    override fun isPinValid() : Boolean {
        return PinValidator.isValid(alarmPin)
    }

    /**
     * @param isSetup passed on to the view with the confirmed pin
     *
     * Saves the pin to the Welbenor profile and, once the profile \
     * is updated, shows the pin confirmation
     */
    override fun onActionButtonPressed(isSetup: Boolean) {
        // Both fields are written before the coroutine starts, so the request carries the PIN as
        // it was when the button was pressed.
        profileModel.pin = alarmPin
        profileModel.deviceUid = appCheckerUtil.getCountryCode(mAlarmApplication)

        presenterScope.launch {
            // No confirmation is shown when model is null or the update yields null. The view is
            // read again after the call returns because it may have detached.
            model?.updateWelbenorProfile(profileModel)
                ?.let {
                    // Reads profileModel.pin rather than alarmPin, so edits typed while the
                    // request runs are not shown as confirmed.
                    view?.showPinConfirmation(profileModel.pin, isSetup)
                }
        }
    }
}
