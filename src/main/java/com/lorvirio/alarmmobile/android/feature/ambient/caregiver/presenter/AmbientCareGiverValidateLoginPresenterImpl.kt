/*
 * Checks a username on the device and then with a web service before the login can be added.
 * validateUsername runs the local checks in order and, if they all pass, saves the name and
 * requests remote validation. The reply arrives in showWebServiceResult, which either continues
 * with the saved name or shows that the name already exists. The msaManager and requestProcessor
 * parameters have default values, so a caller can supply only the application.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.caregiver.GartaNiaLoginClient
import app.caregiver.GartaNiaLoginContract
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view.AmbientCareGiverValidateLoginView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.ValidateAmbientGartaNiaLoginResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import ambient.caregiver.loginbutton.InputValidator
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class AmbientCareGiverValidateLoginPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val textInputUtil: InputValidator = InputValidator()
) : AlarmPresenterImpl<AmbientCareGiverValidateLoginView, GartaNiaLoginContract>(
    application,
    msaManager,
    requestProcessor
), AmbientCareGiverValidateLoginPresenter {

    /**
     * This holds the last username sent for remote validation, so the reply can pass it on; it
     * stays empty until a request is made.
     */
    private var pendingUsername: String = ""

    override fun createComponent(): GartaNiaLoginContract {
        return GartaNiaLoginClient(mAlarmApplication, mRequestProcessor, this)
    }

    override fun validateUsername(username: String) {
        // The first matching case wins. An empty name only hides the keyboard, a three-letter name
        // such as abc focuses the field, and a name of four or more letters that fails
        // InputValidator shows the keyboard and scrolls.
        when {
            username.isEmpty() -> view?.hideKeyboard()
            username.length < MIN_USERNAME_LENGTH -> view?.focusUsernameField()
            !textInputUtil.isValidUsername(username) -> view?.showKeyboardAndScroll()
            else -> {
                // The name is saved before the request is made so that it is ready when the reply
                // arrives.
                pendingUsername = username
                view?.showLoadingIndicator()
                model?.requestValidation(username)
            }
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(response: T?, extraData: Bundle?) {
        super.showWebServiceResult(response, extraData)

        if (response is ValidateAmbientGartaNiaLoginResponse) {
            // The saved name is used here, so if several requests overlap, the reply is paired
            // with whichever name was sent last.
            if (response.isValid()) {
                view?.showAddLoginFence(pendingUsername)
            } else {
                view?.showExistingUsernameError()
            }
        }
    }

    companion object {
        /**
         * Names with fewer than four characters are stopped before InputValidator is consulted.
         */
        private const val MIN_USERNAME_LENGTH = 4
    }
}
