package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import matter.wizard.MatterWizardProvider

/**
 * Interface representing a view that shows a confirmation of commissioning a device success.
 */
interface CommissioningSuccessView : BaseInstallationViewV2, MatterWizardProvider
