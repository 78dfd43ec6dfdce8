/*
 * When invoked, calls intercomClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class IntercomClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.intercomClicked()
    }
}
