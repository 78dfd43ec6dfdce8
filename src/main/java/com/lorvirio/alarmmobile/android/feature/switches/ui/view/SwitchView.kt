/*
 * Declares the screen-level switches view, which receives switches grouped into sections plus
 * progress, empty-state, content and message calls from its presenter.
 */
package com.lorvirio.alarmmobile.android.feature.switches.ui.view

import app.capability.MvpView
import app.switches.presentation.SectionedSwitchesPresentable as SectionedSwitches
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.switches.presenter.SwitchPresenter

interface SwitchView : MvpView<SwitchPresenter> {

    fun showProgress()

    fun hideProgress()

    fun showSectionedSwitches(sectionedSwitchesPresentable: SectionedSwitches)

    fun showEmptyState()

    fun showContent()

    fun showMessage(phrase: UiText)
}
