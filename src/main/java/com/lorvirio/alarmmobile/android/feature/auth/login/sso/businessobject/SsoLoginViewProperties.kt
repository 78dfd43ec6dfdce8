/*
 * Describes which login-screen controls to show for one flow state; SsoFlowManager passes it whole
 * to updateSsoViews. Every flag defaults to hidden or off except enableUsername, so callers name
 * only what differs. loginTitle and loginDescription hold string resource ids, with null meaning
 * none.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject

data class SsoLoginViewProperties(val showLoginWithSsoButton: Boolean = false,
                                  val showPassword: Boolean = false,
                                  val showLoginButton: Boolean = false,
                                  val showNextButton: Boolean = false,
                                  val showProgressDialog: Boolean = false,
                                  val showRememberMeCheckbox: Boolean = false,
                                  val clearUsername: Boolean = false,
                                  val enableUsername: Boolean = true,
                                  val loginTitle: Int? = null,
                                  val loginDescription: Int? = null)
