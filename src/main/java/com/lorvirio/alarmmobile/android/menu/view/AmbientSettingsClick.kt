/*
 * When invoked, calls ambientSettingsClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class AmbientSettingsClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.ambientSettingsClicked()
    }
}
