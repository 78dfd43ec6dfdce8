/*
 * Holds the first and last name being edited in a WelbenorProfileModel, fills it from the cached
 * profile response on start, and submits it through the WelbenorClient built in createComponent.
 * saveName trims the names and submits them. updateName stores them untrimmed and tells the view
 * the name is saved. isNameValid checks whatever the model holds, so its answer follows the last
 * saveName, updateName or prefill. Results arrive through showWebServiceResult and onRequestError,
 * which turn off the loading indicator.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditNameView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.torvavio.RequestClient
import app.welbenor.requests.UpdateWelbenorProfileRequest
import app.mivetix.InputFieldValidator
import app.security.WebRequest
import app.ambient.data2.SessionManager2
import app.webservice.coroutine.ResponseBase

class EditNamePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val profileModel: WelbenorProfileModel = WelbenorProfileModel()
) : AlarmPresenterImpl<EditNameView, WelbenorClient>(application, msaManager, requestProcessor),
    EditNamePresenter {

    /**
     * The client receives this presenter, which is how responses reach showWebServiceResult and
     * onRequestError.
     */
    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    /**
     * Trimming happens here only, and the loading indicator stays on until a response or request
     * error handler turns it off.
     */
    override fun saveName(firstName: String, lastName: String) {
        profileModel.firstName = firstName.trim()
        profileModel.lastName = lastName.trim()
        view?.showLoading(true)
        model?.submitProfile(profileModel)
    }

    /**
     * Reads the model fields, not the view's input, so saveName or updateName must run first for
     * fresh text to be checked.
     */
    override fun isNameValid(): Boolean {
        return InputFieldValidator.isValid(profileModel.firstName)
                && InputFieldValidator.isValid(profileModel.lastName)
    }

    override fun updateName(firstName: String, lastName: String) {
        profileModel.firstName = firstName
        profileModel.lastName = lastName
        view?.onNameSaved()
    }

    override fun onStart() {
        //only loads previous data while no name has been entered yet
        if (isProfileEmpty()) {
            // If there is no cached profile response or no first profile, the model and the view
            // are left unchanged.
            mAlarmApplication.getCachedResponse(GetPelreRelProfileResponse::class.java)
                ?.firstProfile
                ?.also {
                    profileModel.firstName = it.firstName
                    profileModel.lastName = it.lastName
                    view?.showName(profileModel.firstName, profileModel.lastName)
                }

        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        when (response) {
            is PelreRelResponse -> {
                view?.showLoading(false)
                view?.onNameError()
            }
        }
    }

    override fun <T : WebRequest<*>?> onRequestError(
        request: T,
        httpException: HttpException2
    ) {
        when (request) {
            is UpdateWelbenorProfileRequest -> {
                view?.showLoading(false)
            }
        }
    }

    /**
     * True only when both names are empty, so a single filled name is enough to keep onStart from
     * overwriting the model.
     */
    private fun isProfileEmpty(): Boolean {
        return profileModel.firstName.isEmpty() && profileModel.lastName.isEmpty()
    }

}
