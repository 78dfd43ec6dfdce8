package com.lorvirio.alarmmobile.android.feature.wifi.presentable

import android.content.Context
import app.ui.card.PresentableParams
import items.ProfileItem

/**
 * One device profile of the router as the card's profile page shows it; params carry the Wi-Fi
 * permission and the pause/resume styles (WifiStatusResources). isPolling is set while a pause or
 * resume that the user asked for is pending.
 */
class ProfilePresentable(
    val context: Context,
    val profileItem: ProfileItem,
    val params: PresentableParams
) {
    var isPolling: Boolean = false
}
