/*
 * When invoked, calls homeDealerPortalMenuClicked on the shared listener held by the menu builder.
 */
package com.lorvirio.alarmmobile.android.menu.view

internal class HomeDealerPortalMenuClick(private val menuBuilder: FeatureMenuBuilder) : () -> Unit {
    override fun invoke() {
        menuBuilder.listener.homeDealerPortalMenuClicked()
    }
}
