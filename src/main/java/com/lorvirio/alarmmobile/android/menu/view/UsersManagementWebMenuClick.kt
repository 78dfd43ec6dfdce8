/*
 * When invoked, calls usersManagementWebMenuClicked on the shared listener held by the menu
 * builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class UsersManagementWebMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.usersManagementWebMenuClicked()
    }
}
