/*
 * When invoked, calls loginInformationWebMenuClicked on the shared listener held by the menu
 * builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class LoginInformationWebMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.loginInformationWebMenuClicked()
    }
}
