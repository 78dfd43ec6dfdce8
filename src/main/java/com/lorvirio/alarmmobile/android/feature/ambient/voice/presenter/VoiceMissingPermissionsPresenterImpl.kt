/*
 * Keeps the list of permission rows for the voice missing-permissions screen and sends every
 * change to the view. refresh rebuilds the list from the current notification and microphone
 * state, and from full-screen intent state when isDateTimeValid holds. Granted permissions drop
 * out, and missing ones are added unchecked. Row clicks reach onPermissionChanged, which starts
 * the matching request and marks the row checked; the deny and disabled callbacks uncheck it.
 * Actions that leave the screen set forceUpdate, so the next refresh unchecks rows that are still
 * missing. The microphone request goes through microphonePermissionRequestFlow, which is bound to
 * the view from attachView until onBindComplete.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.voice.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.camera.control.ConnectivityPresenter
import app.camera.control.DefaultConnectivityPresenter
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import ambient.voice.flow.AppProvidersModule
import ambient.voice.flow.PermissionType
import ambient2.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view.VoiceMissingPermissionsView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.capability.DeviceCapabilities
import rows.VoicePermissionRowItem

class VoiceMissingPermissionsPresenterImpl constructor(
    application: AlarmAppContract,
    private val voiceInjectorUtils: AppProvidersModule = AppProvidersModule(),
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val microphonePermissionRequestFlow: ConnectivityPresenter = DefaultConnectivityPresenter(application)
) : AlarmPresenterImpl<VoiceMissingPermissionsView, LoginCommandHandler>(
    application,
    multiSystemAccessManager,
    requestProcessor
),
    VoiceMissingPermissionsPresenter,
    ConnectivityPresenter by microphonePermissionRequestFlow {

    /**
     * Set by actions that send the user elsewhere: the primary action, notification settings and
     * the app launch intent. The next refresh unchecks rows that are still missing and
     * then clears this flag.
     */
    private var forceUpdate: Boolean = false
    private val ambientUtils: AmbientUtils = AmbientUtils()
    /**
     * Starts empty. The first refresh in onReady2 adds rows only for permissions that
     * are still missing.
     */
    private var permissionItems: List<VoicePermissionRowItem> = ArrayList()


    override fun createComponent(): NoOpCommandHandler =
        NoOpCommandHandler()

    override fun attachView(view: VoiceMissingPermissionsView?, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)
        // Only a non-null view is attached to the flow, but the callback is set in either case.
        view?.let { microphonePermissionRequestFlow.attachViewExtension(it) }
        microphonePermissionRequestFlow.setCallback(this)
    }

    override fun onRetry() {
        // No-op
    }

    override fun onPermissionChanged(voicePermission: PermissionType) {
        // Each branch starts its own request, and then the row is marked checked at once, before
        // any result comes back.
        when (voicePermission) {
            PermissionType.NOTIFICATION -> {
                view?.requestMissingPermissions()
            }

            PermissionType.FULL_SCREEN_NOTIFICATION -> {
                view?.openPermissionSettings()
            }

            PermissionType.MICROPHONE -> microphonePermissionRequestFlow.checkConnectivity()
        }
        setPermissionChecked(voicePermission, true)
    }

    override fun onPermissionsUnchanged() {
        // No-op
    }

    override fun onConnected2() {
        // Sets forceUpdate so the refresh after the user returns unchecks rows that are still
        // missing.
        forceUpdate = true
        view?.onPrimaryAction()
    }

    override fun denyNotification() {
        setPermissionChecked(PermissionType.NOTIFICATION, false)
    }

    override fun openNotificationSettings() {
        forceUpdate = true
        view?.onIntentReceived(
            voiceInjectorUtils.provideNotificationSettingsIntent(
                mAlarmApplication.context
            )
        )
    }

    override fun onNotificationDisabled() {
        setPermissionChecked(PermissionType.NOTIFICATION, false)
    }

    override fun denyMicrophone() {
        setPermissionChecked(PermissionType.MICROPHONE, false)
    }

    override fun openAppLaunchIntent() {
        forceUpdate = true
        view?.onIntentReceived(
            voiceInjectorUtils.provideLaunchIntent(
                mAlarmApplication.context
            )
        )
    }

    override fun denyFullScreenNotification() {
        setPermissionChecked(PermissionType.FULL_SCREEN_NOTIFICATION, false)
    }

    override fun onBindComplete() {
        super.onBindComplete()
        microphonePermissionRequestFlow.detachViewExtension()
        microphonePermissionRequestFlow.clearCallback()
    }

    override fun onReady2() {
        super.onReady2()
        refresh()
    }

    /**
     * Works on a copy and replaces permissionItems only when a row of that type exists; for an
     * absent type, neither the state nor the view changes. Only the first matching row is changed.
     */
    private fun setPermissionChecked(permissionType: PermissionType, value: Boolean) {
        val updatedList = permissionItems.toMutableList()
        val index =
            updatedList.indexOfFirst { it.voicePermissionType == permissionType }
        if (index != -1) {
            updatedList[index] = updatedList[index].copy(isChecked = value)
            permissionItems = updatedList
            view?.updateUI(updatedList)
        }
    }

    override fun refresh() {
        // Starting from the current rows keeps their order and check state, and new rows are
        // appended in the order notification, microphone, full screen. Example: the rows are
        // [NOTIFICATION checked, MICROPHONE]; ambient mode is now enabled and the microphone is
        // still denied, so the result is [MICROPHONE unchecked].
        val updatedList = permissionItems.toMutableList()
        updatePermission(
            PermissionType.NOTIFICATION,
            ambientUtils.isAmbientModeEnabled(mAlarmApplication.context),
            updatedList,
        )
        updatePermission(
            PermissionType.MICROPHONE,
            ambientUtils.hasRecordAudioPermission(mAlarmApplication.context),
            updatedList,
        )
        // When isDateTimeValid is false, the full-screen row is left as it was, neither added nor
        // removed.
        if (ambientUtils.isDateTimeValid()) {
            updatePermission(
                PermissionType.FULL_SCREEN_NOTIFICATION,
                voiceInjectorUtils.provideNotificationManager(mAlarmApplication.context).canUseFullScreenIntent(),
                updatedList,
            )
        }
        permissionItems = updatedList
        // Cleared only after all three updates have read it, so forceUpdate affects exactly one
        // refresh.
        forceUpdate = false
        view?.updateUI(updatedList)
    }

    /**
     * A granted permission removes its row if present. A missing permission with no row appends a
     * visible, unchecked row. A missing permission with a row unchecks it when forceUpdate is set
     * or the type is microphone, and otherwise keeps its check state.
     */
    private fun updatePermission(
        permissionType: PermissionType,
        permissionGranted: Boolean,
        updatedList: MutableList<VoicePermissionRowItem>,
    ) {
        val index =
            updatedList.indexOfFirst { it.voicePermissionType == permissionType }
        if (index >= 0) {
            val item = updatedList[index]
            if (permissionGranted) {
                updatedList.removeAt(index)
            } else {
                if (forceUpdate) {
                    updatedList[index] = item.copy(isChecked = false)
                }
                // The microphone row is unchecked whenever the permission is still missing, with
                // or without forceUpdate. Example: a click marks it checked, and the next refresh
                // still finds no record audio permission, so the row goes back to unchecked.
                if (permissionType == PermissionType.MICROPHONE) {
                    updatedList[index] = item.copy(isChecked = false)
                }
            }
        } else if (!permissionGranted) {
            updatedList.add(
                VoicePermissionRowItem(
                    voicePermissionType = permissionType,
                    isVisible = true,
                    isChecked = false,
                )
            )
        }
    }
}
