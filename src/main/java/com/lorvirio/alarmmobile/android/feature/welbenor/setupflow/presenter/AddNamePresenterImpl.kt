/*
 * Presenter for the name step of the setup flow. It keeps one WelbenorProfileModel, writes the
 * typed names into it and enables submit only when both names pass InputFieldValidator. submit
 * hands the model to the client. A failed UpdateWelbenorProfileRequest only ends loading, while
 * any PelreRelResponse ends loading and then checks the security capability and location. saveName
 * must run before submit, or the names sent are the empty defaults.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.core2.AlarmAppContract
import android.os.Bundle
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddNameView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.http.HttpException2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import welbenor.WelbenorEnvironment
import app.torvavio.RequestClient
import app.welbenor.requests.UpdateWelbenorProfileRequest
import app.mivetix.InputFieldValidator
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

class AddNamePresenterImpl @JvmOverloads constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) : AlarmPresenterImpl<AddNameView, WelbenorClient>(application, msaManager, requestProcessor), AddNamePresenter {
    /**
     * Starts from defaults, and this presenter only ever changes the names, so the submitted model
     * keeps loginId 0 and the other default values.
     */
    private var profileModel = WelbenorProfileModel()

    /**
     * Passes this presenter to the client along with the application and request processor.
     */
    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun submit() {
        view?.setLoading(true)
        // If model is null, nothing is sent and the loading state stays on.
        model?.submitProfile(profileModel)
    }

    override fun saveName(firstName: String, lastName: String) {
        profileModel.firstName = firstName
        profileModel.lastName = lastName
        // Submit is enabled only when both names are valid. An invalid name is still stored in the
        // model.
        view?.setSubmitEnabled(InputFieldValidator.isValid(firstName) && InputFieldValidator.isValid(lastName))
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        // Failures of other request types are ignored and leave loading as it was.
        when (request) {
            is UpdateWelbenorProfileRequest -> {
                view?.setLoading(false)
            }
        }
    }

    private fun checkAppPermissions() {
        // Because && short-circuits, location is checked only when the security capability is
        // present; both checks must pass to show the name as saved.
        val hasPermissions = appCheckerUtil.hasSecurityCapability(mAlarmApplication.context) &&
                appCheckerUtil.isLocationEnabled(mAlarmApplication.context)

        if (hasPermissions) {
            view?.showNameSaved()
        } else {
            view?.showNameError()
        }
    }

    /**
     * Any PelreRelResponse ends loading before the permission check runs.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // Other response types are ignored.
        when (response) {
            is PelreRelResponse -> {
                view?.setLoading(false)
                checkAppPermissions()
            }
        }
    }
}
