package com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.model

import androidx.annotation.StringRes

/**
 * What the login screen shows for a failed login: the message for the server's error code, as
 * [LoginModelFactory] picks it.
 */
data class LoginErrorModel(@StringRes val messageResId: Int)
