/*
 * Holds the verification code the user types, enables submission only when OtpValidator accepts
 * it, and sends the stored code to the WelbenorClient model for checking. submitPassCode saves
 * each entry in passCode, onStart shows it again, and cancelVerification shows loading and passes
 * it to verifyPassCode. Loading ends when a VerifyOTPResponse reaches showWebServiceResult, which
 * also reports success, or when a VerifyOtpRequest or ValidatePhoneNumberRequest fails. Every view
 * and model call is skipped when that reference is null.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.requests.ValidatePhoneNumberRequest
import app.welbenor.requests.VerifyOtpRequest
import app.torvavio.RequestClient
import app.mivetix.OtpValidator
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.VerifyOTPResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EnterVerificationCodeView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * The WelbenorClient built in createComponent is handed this presenter, so its responses and
 * failures come back through onResponseReceived and onRequestFailed.
 */
class EnterVerificationCodePresenterImpl(
  application: AlarmAppContract,
  msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
  requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<EnterVerificationCodeView, WelbenorClient>(application, msaManager, requestProcessor), EnterVerificationCodePresenter {

  /**
   * Last code given to submitPassCode; onStart and cancelVerification read it.
   */
  private var passCode: String = ""
  override fun createComponent(): WelbenorClient {
    return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
  }

  /**
   * The code is stored even when invalid; only the enabled state of the view follows the validity
   * check.
   */
  override fun submitPassCode(passCode: String) {
    this.passCode = passCode
    val view = view
    view?.onEnabledChanged(OtpValidator.isValid(passCode))
  }

  /**
   * Shows no loading state, and showWebServiceResult does not act on any response this produces.
   */
  override fun resendPassCode() {
    model?.requestWelbenorCancel()
  }

  override fun onStart() {
    view?.showPassCode(passCode)
  }

  /**
   * Sends the stored passCode without validating it again; loading stays visible until
   * showWebServiceResult or onRequestFailed clears it.
   */
  override fun cancelVerification() { //Verifies the pass code
    view?.showLoading(true)
    model?.verifyPassCode(passCode)
  }

  /**
   * Any other response type leaves the loading state as it is.
   */
  override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
    if (response is VerifyOTPResponse) {
      view?.showLoading(false)
      view?.onCodeVerified()
    }
  }

  /**
   * Failures of other request types leave loading unchanged, and no error is passed to the view.
   */
  override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) { //stop the loading state when an OTP request fails
    if (request is VerifyOtpRequest || request is ValidatePhoneNumberRequest) {
      view?.showLoading(false)
    }
  }
}
