/*
 * Contract for the push notifications step: the view also takes clicks through ClickListener, and
 * the presenter can ask it to show a push prompt or open push settings.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationPushNotificationsPresenter
import migrationview.MigrationView
import app.capability.MvpView
import app.notifications.ui.ClickListener

interface AppSettingsMigrationPushNotificationsView :
    MvpView<AppSettingsMigrationPushNotificationsPresenter>,
    ClickListener,
    MigrationView {
    fun showPushPrompt()

    fun showPushSettings()
}
