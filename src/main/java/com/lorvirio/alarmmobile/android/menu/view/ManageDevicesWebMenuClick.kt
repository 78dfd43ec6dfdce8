/*
 * When invoked, calls manageDevicesWebMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class ManageDevicesWebMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.manageDevicesWebMenuClicked()
    }
}
