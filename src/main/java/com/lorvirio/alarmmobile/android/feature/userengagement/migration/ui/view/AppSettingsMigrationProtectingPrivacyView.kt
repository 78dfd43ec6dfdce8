/*
 * Contract for the protecting privacy step: beyond MvpView and MigrationView, the presenter hands
 * it the message text and the button label to put on the privacy screen.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationProtectingPrivacyPresenter
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationProtectingPrivacyView :
    MvpView<AppSettingsMigrationProtectingPrivacyPresenter>,
    MigrationView {
    fun showPrivacyScreen(
        privacyScreenMessage: String,
        privacyScreenButtonLabel: String,
    )
}
