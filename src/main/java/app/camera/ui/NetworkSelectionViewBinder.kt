@file:JvmName("NetworkSelectionViewBinder")

package app.camera.ui

import android.view.View
import app.resources2.StringResources
import app.ui.binding2.SelectWifiBinding

// Common UI configurations in network selection fragments.

/**
 * Render a common header configuration used in both onPrem and cloud version.
 */
fun SelectWifiBinding.bindSelectNetwork() {
    torriDexHeader.apply {
        root.visibility = View.VISIBLE
        // Only the title is set. The description is hidden rather than cleared.
        title.text = root.context.getString(
            StringResources.camera_installations_select_network
        )
        desc.visibility = View.GONE
    }
}

/**
 * Hide or show secondary networks
 */
fun SelectWifiBinding.setSecondaryVisibility(visibility: Int) {
    // Takes View.VISIBLE, INVISIBLE or GONE and applies it to heading and card together.
    copyNetworkSettingsHeading.setVisibility(visibility)
    copyNetworksListCard.setVisibility(visibility)
}

/**
 * Hide or show primary network
 */
fun SelectWifiBinding.setPrimaryVisibility(visibility: Int) {
    accessPointHeading.setVisibility(visibility)
    accessPointsCard.setVisibility(visibility)
}

/**
 * Render error message with other networks
 */
fun SelectWifiBinding.showErrorState() {
    // Hides the scan divider and progress bar. setScanAndAddListeners makes the divider visible
    // again.
    noNetworksContainerRow.visibility = View.VISIBLE
    dividerAfterScan.root.visibility = View.GONE
    otherNetworksProgressBar.visibility = View.GONE
}

/**
 * Render help desk button
 */
fun SelectWifiBinding.setHelpClickListener(listener: View.OnClickListener) {
    retryText.apply {
        visibility = View.VISIBLE
        setOnClickListener(listener)
    }
}

/**
 * Render scan and add button
 */
fun SelectWifiBinding.setScanAndAddListeners(
    scanNetworksListener: View.OnClickListener,
    addNetworkListener: View.OnClickListener,
) {
    // Restores the divider that showErrorState hides.
    dividerAfterScan.root.visibility = View.VISIBLE
    scanNetworksText.setOnClickListener(scanNetworksListener)
    addNetworkText.setOnClickListener(addNetworkListener)
}
