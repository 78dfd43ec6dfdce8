/*
 * When invoked, calls routerLimitsDealerPortalMenuClicked on the shared listener held by the menu
 * builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class RouterLimitsDealerPortalMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.routerLimitsDealerPortalMenuClicked()
    }
}
