package com.lorvirio.alarmmobile.android.feature.matter.ui.view

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import views.CommonView

/**
 * Title and instruction are passed as Int ids rather than text.
 */
interface BaseDeviceCommissioningProgressView : BaseInstallationViewV2, CommonView {

    fun setTitle(titleId: Int)

    fun setInstruction(instructionId: Int)
}
