/*
 * Adds back handling to installation presenters; back stays allowed unless an implementer
 * overrides isBackAllowed.
 */
package com.lorvirio.alarmmobile.android.feature.matter.presenter

import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2

interface MatterBaseLoadingPresenter : BaseInstallationPresenterV2 {
    fun onBackPressed()

    fun isBackAllowed(): Boolean = true
}
