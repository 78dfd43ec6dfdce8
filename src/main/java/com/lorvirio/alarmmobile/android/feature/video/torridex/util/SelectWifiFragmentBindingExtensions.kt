/*
 * View helpers for the Wi-Fi selection screen. They show or hide paired heading-and-card groups,
 * set up the shared header for network selection, switch to a no-networks row, and attach click
 * listeners for retry, scanning and adding a network.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.util

import android.view.View

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.databinding.SelectWifiFragmentBinding

/**
 * The heading and its card always change together; visibility is expected to be a View constant
 * such as VISIBLE or GONE.
 */
fun SelectWifiFragmentBinding.setPointHeadingCardVisibility(visibility: Int) {
    accessPointHeading.visibility = visibility
    accessPointsCard.visibility = visibility
}

fun SelectWifiFragmentBinding.setNetworkSettingsCardVisibility(visibility: Int) {
    copyNetworkSettingsHeading.visibility = visibility
    copyNetworksListCard.visibility = visibility
}

/**
 * The title is set from resources and the description is hidden, leaving a title-only header.
 */
fun SelectWifiFragmentBinding.initHeader() {
    torriDexHeader.root.visibility = View.VISIBLE // 0
    torriDexHeader.torriDexHeaderTitle.text =
        torriDexHeader.root.context.getString(R.string.camera_installations_select_network)
    torriDexHeader.torriDexHeaderDesc.visibility = View.GONE
}

/**
 * Hiding the divider and progress bar here means a later list display must show the divider again,
 * as showWifiSelectionPage does.
 */
fun SelectWifiFragmentBinding.showNoNetworksRow() {
    noNetworksContainerRow.visibility = View.VISIBLE // 0
    dividerAfterScanNetworks.root.visibility = View.GONE // 8
    otherNetworksHeadingBrandedProgressBar.visibility = View.GONE // 8
}

fun SelectWifiFragmentBinding.showRetryText(listener: View.OnClickListener) {
    val retryTextView = retryText
    retryTextView.visibility = View.VISIBLE // 0
    retryTextView.setOnClickListener(listener)
}

fun SelectWifiFragmentBinding.showWifiSelectionPage(scanNetworksListener: View.OnClickListener, addNetworkListener: View.OnClickListener) {
    // This re-shows the divider that showNoNetworksRow hides.
    dividerAfterScanNetworks.root.visibility = View.VISIBLE // 0
    scanNetworksText.setOnClickListener(scanNetworksListener)
    addNetworkText.setOnClickListener(addNetworkListener)
}
