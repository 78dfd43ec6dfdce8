/*
 * When invoked, calls shopDealerPortalMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class ShopDealerPortalMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.shopDealerPortalMenuClicked()
    }
}
