/*
 * Defines the contract for the missing-permissions screen presenter. It joins the base presenter
 * with the refresh, connectivity, connection callback, permission request and row click roles, and
 * adds actions that deny each permission or open notification settings or the app launch intent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import app.camera.control.ConnectionCallback
import app.camera.control.ConnectivityPresenter
import app.camera.control.Refreshable
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceMissingPermissionsView
import permission.PermissionRequestListener
import rows.PermissionRowClickListener

interface VoiceMissingPermissionsPresenter : BasePresenter<VoiceMissingPermissionsView, LoginCommandHandler>,
    Refreshable,
    ConnectivityPresenter,
    ConnectionCallback,
    PermissionRequestListener,
    PermissionRowClickListener {
    fun denyMicrophone()
    fun openAppLaunchIntent()
    fun denyFullScreenNotification()
    fun denyNotification()
    fun openNotificationSettings()
}
