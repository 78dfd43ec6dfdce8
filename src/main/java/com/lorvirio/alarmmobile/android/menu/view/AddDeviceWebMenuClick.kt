/*
 * When invoked, calls addDeviceWebMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class AddDeviceWebMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.addDeviceWebMenuClicked()
    }
}
