package com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.model

import com.lorvirio.alarmmobile.android.R

/**
 * Factory responsible for creating login ui models.
 */
class LoginModelFactory {

    /**
     * Any code other than 1 or 4, including 0 or a negative value, falls back to the generic login
     * error.
     */
    fun getLoginErrorModel(errorCode: Int): LoginErrorModel {
        // 1: bad credentials, 4: locked out
        return LoginErrorModel(
            when (errorCode) {
                1 -> R.string.passcode_login_dialog_bad_credentials
                4 -> R.string.login_dialog_locked_out
                else -> R.string.login_dialog_error
            }
        )
    }

}
