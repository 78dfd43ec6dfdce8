/*
 * Shows a Compose screen that offers to plan a check-in ahead. Cancel clears filters, proceed asks
 * the presenter, and the presenter answers through showPlanAhead, which opens the check-in request
 * screen.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import app.commonui.theme.alarmThemedComposeView
import app.controller.NoOpCommandHandler
import ixmeren.ui.compose.CheckinPlanAheadScreen
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckinPlanAheadPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckinPlanAheadPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckinPlanAheadView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class CheckinPlanAheadFragment :
    AlarmMvpFragment<NoOpCommandHandler, CheckinPlanAheadView, CheckinPlanAheadPresenter>(),
    CheckinPlanAheadView {

    @Composable
    private fun renderContent() {
        CheckinPlanAheadScreen(
            onCancel = ::onClose,
            onProceed = ::onPlanAheadClicked
        )
    }

    private fun onPlanAheadClicked() {
        presenter.onPlanAhead()
    }

    private fun onClose() {
        clearFilters()
    }

    override fun isBackArrowShown() = false

    override fun isTransitionEnabled() = false

    override fun createPresenter(): CheckinPlanAheadPresenter =
        CheckinPlanAheadPresenterImpl(alarmApplication)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass call still runs, but its returned view is discarded. The themed Compose
        // view that hosts renderContent becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            renderContent()
        }
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun onResume() {
        super.onResume()
        // The action bar is hidden on every resume, in line with isToolbarEnabled returning false.
        activityHost.supportActionBar?.hide()
    }

    override fun showPlanAhead() {
        // Filters are cleared before CheckInRequestFragment opens, the same step that onClose
        // takes.
        clearFilters()
        openFragment(
            CheckInRequestFragment(),
            true
        )
    }
}
