/*
 * When invoked, calls ambientClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class AmbientClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.ambientClicked()
    }
}
