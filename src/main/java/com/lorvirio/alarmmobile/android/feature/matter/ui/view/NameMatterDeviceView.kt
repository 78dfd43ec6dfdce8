/*
 * Merges the device-naming view contract with the wizard provider into one view type.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.NameDeviceView
import matter.wizard.MatterWizardProvider as CommonView

interface NameMatterDeviceView : NameDeviceView, CommonView
