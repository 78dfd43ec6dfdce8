package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a loading view that acts as a base for the matter loading views.
 */
interface MatterBaseLoadingView : BaseInstallationViewV2, MatterWizardProvider {

    /**
     * Will set the loading title to [titleId] on this view.
     */
    fun setLoadingTitle(titleId: Int)

    /**
     * Will set the loading description to [descriptionId] on this view.
     */
    fun setLoadingDescription(descriptionId: Int)
}
