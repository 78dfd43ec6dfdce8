/*
 * When invoked, calls accessDealerPortalMenuClicked on the shared listener held by the menu
 * builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class AccessDealerPortalMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.accessDealerPortalMenuClicked()
    }
}
