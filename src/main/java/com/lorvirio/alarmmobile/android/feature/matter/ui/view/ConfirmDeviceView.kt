package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a view that shows a confirmation of a device before commissioning.
 */
interface ConfirmDeviceView : BaseInstallationViewV2, MatterWizardProvider {
    /**
     * Shows a [deviceImageUrl] in the view.
     */
    fun showDeviceImage(deviceImageUrl: String)

    /**
     * Shows a product name from the [productName] in the view.
     */
    fun showProductName(productName: String)
}
