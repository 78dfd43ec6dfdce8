/*
 * When invoked, calls manageLinkedSystemsClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class ManageLinkedSystemsClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.manageLinkedSystemsClicked()
    }
}
