/*
 * Presenter for the appearance settings screen. It builds three radio options, exposes them with
 * the selected value as a read-only StateFlow, and keeps that selection in step with
 * AppearancePreferences. The selection starts as null, is loaded from storage on each resume, and
 * is written to both storage and state when the user picks an option.
 */
package com.lorvirio.alarmmobile.android.feature.appearancesettings.presenter

import androidx.compose.runtime.internal.StabilityInferred

import app.core2.AlarmAppContract

import appearance.AppearancePreferences

import app.torvavio.RequestClient

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2

import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.capability.MvpView

import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import kotlinx.collections.immutable.toImmutableList

import app.resources2.DrawableResources
import app.resources2.StringResources

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The defaults build the real preferences, request client and store; callers can pass others
 * instead.
 */
@StabilityInferred(parameters = 0)
class AppearanceSettingsPresenterImpl(
    private val alarmApplication: AlarmAppContract,
    private val appearancePreferencesAdapter: AppearancePreferences = AppearancePreferences(alarmApplication.context),
    private val requestProcessor: RequestClient = SessionManager2(),
    msaManager: SystemGroupStore = SystemGroupStoreDelegate()
) : AlarmPresenterImpl<MvpView<AppearanceSettingsPresenter>, LoginCommandHandler>(alarmApplication, msaManager, requestProcessor), AppearanceSettingsPresenter {
    /**
     * Option values 0, 1 and 2 are what selectAppearance stores and what selectedOption is matched
     * against, for on, off and automatic.
     */
    private val options: List<AppearanceSettingsState.RadioButtonModel>
    private val stateFlow: MutableStateFlow<AppearanceSettingsState>

    override val state: StateFlow<AppearanceSettingsState>

    init {
        options = listOf(
            AppearanceSettingsState.RadioButtonModel(
                text = StringResources.appearance_on,
                subText = null,
                iconResId = DrawableResources.icn_sunset,
                value = 0
            ),
            AppearanceSettingsState.RadioButtonModel(
                text = StringResources.appearance_off,
                subText = null,
                iconResId = DrawableResources.icn_sun,
                value = 1
            ),
            AppearanceSettingsState.RadioButtonModel(
                text = StringResources.appearance_automatic,
                subText = StringResources.dark_mode_automatic_description,
                iconResId = DrawableResources.icn_sync,
                value = 2
            ),
        )
        stateFlow = MutableStateFlow(AppearanceSettingsState(listOptions = options.toImmutableList()))
        // Exposed read-only so only this presenter changes the state.
        state = stateFlow.asStateFlow()
    }

    /**
     * No commands are needed, so a no-op handler serves as the component.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun onResume6() {
        super.onResume6()
        // update replaces the state atomically via copy, keeping listOptions and changing only
        // selectedOption.
        stateFlow.update {
            it.copy(selectedOption = appearancePreferencesAdapter.getDarkModePreference())
        }
    }

    override fun selectAppearance(setting: Int) {
        // Stores the value and reflects it in the state's selectedOption right away; it is also
        // refreshed from storage on resume.
        appearancePreferencesAdapter.setDarkModePreference(setting)
        // Example: picking 2 stores 2 and marks the automatic option, whose value is 2, as
        // selected.
        stateFlow.update {
            it.copy(selectedOption = setting)
        }
    }
}
