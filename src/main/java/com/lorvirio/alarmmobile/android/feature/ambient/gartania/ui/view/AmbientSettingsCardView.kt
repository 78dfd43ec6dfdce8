package com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter.AmbientSettingsCardPresenter
import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.model.AmbientSettingCardUiModel

/**
 * Interface for the MVP View of the AmbientSettingsCard, so the presenter can interact with it.
 *
 */
interface AmbientSettingsCardView : MvpView<AmbientSettingsCardPresenter> {
    fun showSettingsCard(uiModel: AmbientSettingCardUiModel)
    /**
     * Used instead of showSettingsCard when there is no settings model to render.
     */
    fun showSettingsEmpty()
}
