package com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.presenter.AmbientCareGiverValidateLoginPresenter

interface AmbientCareGiverValidateLoginView : MvpView<AmbientCareGiverValidateLoginPresenter> {
    /**
     * The server refused the name; kept separate from the local checks below so each failure can
     * be reported on its own.
     */
    fun showExistingUsernameError()

    /** The name has characters a login may not use. */
    fun showKeyboardAndScroll()

    fun showAddLoginFence(loginName: String)

    fun showLoadingIndicator()

    /** The name is empty. */
    fun hideKeyboard()

    /** The name is shorter than a login may be. */
    fun focusUsernameField()
}
