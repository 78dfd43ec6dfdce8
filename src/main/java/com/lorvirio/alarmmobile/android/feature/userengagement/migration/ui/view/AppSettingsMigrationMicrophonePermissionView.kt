/*
 * Contract for the microphone permission step of the migration wizard; it adds no methods of its
 * own and only combines the presenter's MvpView, CallLifecycleListener and MigrationView.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view

import call.ui.CallLifecycleListener
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter.AppSettingsMigrationMicrophonePermissionPresenter
import migrationview.MigrationView
import app.capability.MvpView

interface AppSettingsMigrationMicrophonePermissionView :
    MvpView<AppSettingsMigrationMicrophonePermissionPresenter>,
    CallLifecycleListener,
    MigrationView
