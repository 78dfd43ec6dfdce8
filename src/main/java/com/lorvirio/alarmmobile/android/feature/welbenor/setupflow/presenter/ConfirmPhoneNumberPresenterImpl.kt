/*
 * Drives the phone-number confirmation screen for three flows, chosen by the PhoneNumberAction
 * given at construction. User actions either switch the view directly or call the WelbenorClient
 * component. Responses come back through showWebServiceResult, which picks the next screen by
 * response type and flow. In the USE_THIS_DEVICE flow, a verified code triggers a profile
 * submission whose UpdateWelbenorProfileResponse is handled afterwards. Every view call goes
 * through getView()?, so updates are no-ops while no view is attached.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.os.Bundle

import app.core2.AlarmAppContract
import app.alarm.model.PhoneNumberAction
import app.alarm.model.PhoneNumberAction.ADD_PHONE_NUMBER
import app.alarm.model.PhoneNumberAction.EDIT_PHONE_NUMBER
import app.alarm.model.PhoneNumberAction.USE_THIS_DEVICE
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.VerifyOTPResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ConfirmPhoneNumberView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.WelbenorEnvironment

/**
 * navigationFlow is fixed for each instance and selects the branch in both onConfirm and
 * showWebServiceResult. appCheckerUtil defaults to a new WelbenorEnvironment and supplies both the
 * submitted phone number and the readiness check.
 */
class ConfirmPhoneNumberPresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val navigationFlow: PhoneNumberAction,
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) : AlarmPresenterImpl<ConfirmPhoneNumberView, WelbenorClient>(application, msaManager, requestProcessor), ConfirmPhoneNumberPresenter {

        /**
         * The add and edit flows both go to the code-sent screen, and only USE_THIS_DEVICE offers
         * a retry. getView() is nullable, so with no view attached nothing happens.
         */
        override fun onConfirm() {
        when (navigationFlow) {
            EDIT_PHONE_NUMBER, ADD_PHONE_NUMBER -> {
                getView()?.showCodeSent()
            }
            USE_THIS_DEVICE -> {
                getView()?.showRetry()
            }
        }
    }

    override fun onResend() {
        val passCode = "202504"
        model?.verifyPassCode(passCode)
    }


    /**
     * Builds the WelbenorClient for this presenter from the application, the request processor and
     * the presenter itself.
     */
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    /**
     * The base handler runs first. Only VerifyOTPResponse and UpdateWelbenorProfileResponse lead
     * to a screen change here.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        // Any response that is neither of the two types checked here gets only the base handling.
        if (response is VerifyOTPResponse) {
            when (navigationFlow) {
                ADD_PHONE_NUMBER -> {
                    getView()?.showResendPrompt()
                }
                EDIT_PHONE_NUMBER -> {
                    getView()?.showConfirmed()
                }
                // Verifying this device goes on to submit a profile whose phoneNumber comes from
                // appCheckerUtil.getCountryCode. Its UpdateWelbenorProfileResponse is handled by
                // the branch below.
                USE_THIS_DEVICE -> {
                    model?.submitProfile(
                        WelbenorProfileModel(
                            phoneNumber = appCheckerUtil.getCountryCode(mAlarmApplication)
                        )
                    )
                }
            }
        } else if (response is UpdateWelbenorProfileResponse) {
            // This branch does not check navigationFlow, so an UpdateWelbenorProfileResponse in
            // any flow ends in showRetry when appCheckerUtil.isReady reports true for the context,
            // and in showNameError otherwise.
            val requestLocation = appCheckerUtil.isReady(mAlarmApplication.context)
            if (requestLocation) {
                getView()?.showRetry()
            } else {
                getView()?.showNameError()
            }
        }

    }

    companion object
}
