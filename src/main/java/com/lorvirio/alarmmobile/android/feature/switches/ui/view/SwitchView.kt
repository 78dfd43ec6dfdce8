package com.lorvirio.alarmmobile.android.feature.switches.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.switches.presenter.SwitchPresenter
import app.switches.presentation.SectionedSwitchesPresentable as SectionedSwitches
import app.ui.UiText

/**
 * The switches screen's view; its presenter is the SwitchPresenter that drives it.
 */
interface SwitchView : MvpView<SwitchPresenter> {

    fun showProgress()

    fun hideProgress()

    fun showSectionedSwitches(sectionedSwitchesPresentable: SectionedSwitches)

    fun showEmptyState()

    fun showContent()

    fun showMessage(phrase: UiText)
}
