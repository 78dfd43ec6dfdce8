package login5

import androidx.annotation.StringRes

/**
 * Specifies which parts of the SSO login view are shown and how they are set up.
 */
data class SsoLoginViewProperties(
    var showLoginWithSsoButton: Boolean = false,
    var showPassword: Boolean = false,
    var showLoginButton: Boolean = false,
    var showNextButton: Boolean = false,
    var showProgressDialog: Boolean = false,
    var showRememberMeCheckbox: Boolean = false,
    var clearUsername: Boolean = false,
    var enableUsername: Boolean = true,
    @StringRes var loginTitle: Int? = null,
    @StringRes var loginDescription: Int? = null
)
