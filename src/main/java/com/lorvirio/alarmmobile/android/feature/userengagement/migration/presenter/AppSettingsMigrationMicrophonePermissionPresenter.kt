/*
 * Declares the microphone step of the migration as one presenter contract. It joins the view
 * binding with a LoginCommandHandler component, the refresh, connectivity presenter and connection
 * callback contracts, the migration listener, and onSkip.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.controller.LoginCommandHandler
import app.camera.control.Refreshable
import app.mvp.BasePresenter
import app.settings.migration.AppSettingsMigrationListener
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationMicrophonePermissionView

interface AppSettingsMigrationMicrophonePermissionPresenter : BasePresenter<AppSettingsMigrationMicrophonePermissionView, LoginCommandHandler>, Refreshable, ConnectivityPresenter, ConnectionCallback, AppSettingsMigrationListener {
    fun onSkip()
}
