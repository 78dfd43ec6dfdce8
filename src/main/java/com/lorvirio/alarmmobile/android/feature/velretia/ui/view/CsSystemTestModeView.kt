/*
 * Contract the presenter drives to switch between on-test, off-test and loading states, show
 * dialogs and errors, and make accessibility announcements.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.CsSystemTestModePresenter

interface CsSystemTestModeView : MvpView<CsSystemTestModePresenter> {
    /**
     * The defaults let the on-test case pass only forOn and the end time.
     */
    fun showTestModeLayout(forOn: Boolean,
                           durations: ArrayList<Int> = arrayListOf(),
                           selectedDurationPosition: Int = 0,
                           onTestUntil: String = "")
    fun onTestModeStarted()
    fun showLoading()
    fun showAccessibilityStatus(onTest: Boolean)
    fun hideLoading()
    fun showError(errorMessage: String?)
    fun showWarningDialog()
    fun showConfirmDialog(forOn : Boolean)
    fun onTestModeStopped()
}
