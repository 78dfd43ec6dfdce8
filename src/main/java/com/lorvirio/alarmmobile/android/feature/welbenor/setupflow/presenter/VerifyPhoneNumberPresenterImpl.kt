/*
 * Drives the phone-verification step of the setup flow by holding the last passcode the user typed
 * and forwarding actions to a WelbenorClient model built in createComponent. Each keystroke
 * updates the stored passCode and enables or disables submission through OtpValidator. Results
 * come back through onRequestSucceeded: an OTP response either submits a profile or finishes
 * verification, and a profile-update response picks one of two follow-up screens. The loading
 * state is set before a request and cleared on success, and on failure only for OTP verify and
 * resend requests.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.os.Bundle

import app.core2.AlarmAppContract
import app.http.HttpException2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import welbenor.WelbenorModule
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.requests.ResendOtpRequest
import app.welbenor.requests.VerifyOtpRequest
import app.torvavio.RequestClient
import app.mivetix.OtpValidator
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.VerifyOTPResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.VerifyPhoneNumberView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class VerifyPhoneNumberPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: WelbenorModule = WelbenorModule()
) : AlarmPresenterImpl<VerifyPhoneNumberView, WelbenorClient>(application, msaManager, requestProcessor), VerifyPhoneNumberPresenter {
    /**
     * Both helpers are obtained once from injectorUtils when the presenter is built and reused for
     * every response.
     */
    private val otpHelper = injectorUtils.provideLocationRepository(application)
    private val deviceHelper = injectorUtils.provideEnvironment()

    /**
     * Starts empty and changes only in onVerifyCode, so onResendCode sends whatever was typed
     * last, valid or not.
     */
    private var passCode = ""

    // presenter methods
    override fun onResendCode() {
        // The spinner stays on until onRequestSucceeded or showDialogWithListener turns it off.
        view?.setLoading(true)
        model?.verifyPassCode(passCode)
    }

    override fun onVerifyCode(passCode: String) {
        // Stored even when invalid; validity only decides whether the submit control is enabled.
        this.passCode = passCode
        view?.onEnabledChanged(OtpValidator.isValid(passCode))
    }

    override fun onSubmitPhoneNumber(phoneNumber: String) {
        model?.requestWelbenorCancel()
    }

    // view state management

    override fun onStart() {
        view?.showPassCodeError(passCode)
    }

    // model interaction
    override fun <T : ResponseBase> onRequestSucceeded(response: T?, extraData: Bundle?) {
        // Cleared for every successful response, including types the when below does not match,
        // which then do nothing more.
        view?.setLoading(false)
        when (response) {
            is VerifyOTPResponse -> {
                // If we're sending the profile, do that.
                if (otpHelper.shouldSubmitProfile())
                    // The submitted profile carries only deviceUid, taken from deviceHelper with
                    // the application as argument.
                    model?.submitProfile(WelbenorProfileModel(deviceUid = deviceHelper.getCountryCode(mAlarmApplication)))
                else
                    view?.showVerifyDone()
            }
            is UpdateWelbenorProfileResponse -> {
                // The check uses the application context, so the result depends on the device
                // state at the moment the response arrives.
                if (deviceHelper.isReady(mAlarmApplication.context))
                    view?.showRetry()
                else view?.showShareYourLocation()
            }
        }
    }
    override fun <T> showDialogWithListener(request: T?, httpException: HttpException2?)
            where T : WebRequest<*> {
        // Failures of any other request type leave the loading state as it is.
        if (request is VerifyOtpRequest || request is ResendOtpRequest)
            view?.setLoading(false)
    }

    /**
     * Passing this presenter as the listener is what routes results back into onRequestSucceeded
     * and showDialogWithListener.
     */
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
}
