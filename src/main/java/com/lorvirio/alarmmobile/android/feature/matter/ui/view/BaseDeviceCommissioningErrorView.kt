package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import feature.matter.commissioning.ButtonConfig
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a base error view for device commissioning.
 */
interface BaseDeviceCommissioningErrorView : BaseInstallationViewV2, MatterWizardProvider {
    /**
     * Sets the visible buttons on this view to [buttons].
     */
    fun showButtons(buttons: List<ButtonConfig>)

    /**
     * Sets the title shown on this view to [title].
     */
    fun setTitle(title: Int)

    /**
     * Sets the message shown on this view to [message].
     */
    fun setMessage(message: Int)

    /**
     * Sets the icon and tint colors on this view to the provided ones.
     */
    fun setIconAndTint(icon: Int, tint: Int)
}
