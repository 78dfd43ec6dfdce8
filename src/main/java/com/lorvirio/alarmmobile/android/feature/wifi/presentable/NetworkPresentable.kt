package com.lorvirio.alarmmobile.android.feature.wifi.presentable

import android.content.Context
import app.ui.card.PresentableParams
import items.NetworkItem

/**
 * One Wi-Fi network group (primary, guest or the placeholder) as the card's network page shows it.
 * Its icon, colour and label come from the params' resources (RouterTypeResources), looked up by
 * the item's index, which is the UNKNOWN role for a disabled network.
 */
class NetworkPresentable(
    val context: Context,
    private val item: NetworkItem,
    val params: PresentableParams
) {
    private val style = params.resources?.get(item.index)

    val networkGroup: Int get() = item.networkGroup

    val isDisabled: Boolean get() = item.isDisabled

    val isEnabled: Boolean get() = !item.isDisabled

    var numOnline: Int = item.numConnected
        private set

    val icon: Int get() = style?.icon ?: 0

    val deviceStatusColor: Int get() = style?.color ?: 0

    val deviceStatusDescription: String get() = style?.str ?: item.label

    fun updateNumConnected(numConnected: Int) {
        numOnline = numConnected
    }
}
