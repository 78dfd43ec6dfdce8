/*
 * Handles the new-phone screen. onUseNewPhone submits a profile through the WelbenorClient, and
 * the resulting UpdateWelbenorProfileResponse moves the view to the new-phone-ready state.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.UsingANewPhoneView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.WelbenorEnvironment

/**
 * appCheckerUtil defaults to a new WelbenorEnvironment and is used only to supply the submitted
 * phone number. The base class receives the store and the request client.
 */
class UsingANewPhonePresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) : AlarmPresenterImpl<UsingANewPhoneView, WelbenorClient>(application, msaManager, requestProcessor), UsingANewPhonePresenter {
    /**
     * Builds the client from the application, the request processor and this presenter.
     */
    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    /**
     * Only UpdateWelbenorProfileResponse moves the screen on. Other responses are ignored.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        if (response is UpdateWelbenorProfileResponse) {
            getView()?.showNewPhoneReady()
        }
    }

    /**
     * phoneNumber comes from appCheckerUtil.getCountryCode. Every other profile field keeps its
     * WelbenorProfileModel default.
     */
    override fun onUseNewPhone() {
        // With no model, the call is skipped and nothing is submitted.
        model?.submitProfile(
            WelbenorProfileModel(
                phoneNumber = appCheckerUtil.getCountryCode(mAlarmApplication)
            )
        )
    }
}
