/*
 * When invoked, calls myDealerPortalMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class MyDealerPortalMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.myDealerPortalMenuClicked()
    }
}
