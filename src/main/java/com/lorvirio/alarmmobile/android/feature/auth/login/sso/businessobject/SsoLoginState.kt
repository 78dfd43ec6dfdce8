/*
 * Steps of the SSO login flow that SsoFlowManager moves between.
 */
package com.lorvirio.alarmmobile.android.feature.auth.login.sso.businessobject

enum class SsoLoginState {
    NOT_STARTED,
    ENTER_USERNAME,
    REQUEST_IN_PROGRESS,
    ENTER_PASSWORD,
    LAUNCH_REDIRECT
}
