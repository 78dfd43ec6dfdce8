/*
 * Declares the UI operations the SSO login screen offers: hiding the keyboard, warning, toggling
 * progress and updating SSO views.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.view

import com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject.SsoLoginViewProperties

interface SsoLoginView {

    fun hideKeyboard()

    fun showLoginWarning(stringResId: Int)

    fun toggleProgressDialog(shouldShow: Boolean)

    fun updateSsoViews(properties: SsoLoginViewProperties)
}
