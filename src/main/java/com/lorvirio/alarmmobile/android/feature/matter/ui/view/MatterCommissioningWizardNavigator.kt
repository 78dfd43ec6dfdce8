package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import matter.wizard.MatterCommissioningWizard

/**
 * The wizard a commissioning screen reports to, as the screens' navigator delegates give it: null
 * while the screen is not attached to the wizard activity.
 */
typealias MatterCommissioningWizardNavigator = MatterCommissioningWizard?
