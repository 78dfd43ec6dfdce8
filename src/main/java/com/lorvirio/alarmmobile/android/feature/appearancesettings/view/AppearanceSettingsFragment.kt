/*
 * Shows the appearance settings screen as a Compose view hosted in an MVP fragment, with a top bar
 * title, a back arrow and transitions enabled. The fragment builds its presenter from the
 * application object, draws the screen from the presenter's state flow, and sends each option the
 * user picks back to the presenter, so the presenter alone holds the selection.
 */
package com.lorvirio.alarmmobile.android.feature.appearancesettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.appearance.view.AppearanceSettingsScreen
import app.capability.MvpView
import app.commonui.theme.alarmThemedComposeView
import app.controller.LoginCommandHandler
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter.AppearanceSettingsPresenter
import com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter.AppearanceSettingsPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AppearanceSettingsFragment : AlarmMvpFragment<LoginCommandHandler, MvpView<AppearanceSettingsPresenter>, AppearanceSettingsPresenter>(), MvpView<AppearanceSettingsPresenter> {

    override fun isBackArrowShown() = true
    override fun getTitleId(): Int = StringResources.settings_appearance

    override fun isTransitionEnabled(): Boolean = true

    @Composable
    private fun AppearanceContent() {
        // Collects the presenter's state only while the fragment's lifecycle is at least started,
        // and recomposes the screen on each new value.
        val state by presenter.state.collectAsStateWithLifecycle()

        AppearanceSettingsScreen(
            items = state.listOptions,
            selected = state.selectedOption,
            onOptionSelected = presenter::selectAppearance
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass call is kept for its setup work, but the view it returns is discarded in
        // favour of the themed Compose view below.
        super.onCreateView(inflater, container, savedInstanceState)
        return alarmThemedComposeView(requireContext()) {
            AppearanceContent()
        }
    }

    override fun createPresenter(): AppearanceSettingsPresenter {
        return AppearanceSettingsPresenterImpl(alarmApplication)
    }
}
