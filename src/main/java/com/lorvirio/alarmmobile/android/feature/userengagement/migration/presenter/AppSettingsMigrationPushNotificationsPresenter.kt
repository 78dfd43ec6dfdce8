/*
 * Declares the push notifications step of the migration: a presenter bound to its view and a
 * LoginCommandHandler, receiving push notification callbacks and migration events, with the three
 * user choices allow, skip and decline.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import app.notifications.callbacks.PushNotificationsCallbacks
import app.settings.migration.AppSettingsMigrationListener
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationPushNotificationsView

interface AppSettingsMigrationPushNotificationsPresenter: BasePresenter<AppSettingsMigrationPushNotificationsView, LoginCommandHandler>, PushNotificationsCallbacks, AppSettingsMigrationListener {
    fun onAllow()
    fun onSkip()
    fun onDecline()
}
