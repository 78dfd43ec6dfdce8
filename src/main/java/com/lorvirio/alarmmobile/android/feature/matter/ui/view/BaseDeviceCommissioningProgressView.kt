/*
 * Declares a progress screen contract that adds title and instruction setters, each taking an Int
 * id, to the installation and wizard contracts.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import matter.wizard.MatterWizardProvider

interface BaseDeviceCommissioningProgressView : BaseInstallationViewV2, MatterWizardProvider {

    fun setTitle(titleId: Int)

    fun setInstruction(instructionId: Int)
}
