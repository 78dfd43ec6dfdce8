package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view

import app.capability.MvpView
import app.welbenor.WelbenorSetupCallback
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.WelbenorEditSettingsPresenter

interface WelbenorEditSettingsView: MvpView<WelbenorEditSettingsPresenter>, WelbenorSetupCallback {
    /**
     * Receives a contact by its integer id, not as a model object; the setup callbacks come from
     * WelbenorSetupCallback.
     */
    fun onContactSelected(contactId: Int)
    fun onSettingsSaved()
    fun onSettingsError()
    fun onSettingsCleared()
}
