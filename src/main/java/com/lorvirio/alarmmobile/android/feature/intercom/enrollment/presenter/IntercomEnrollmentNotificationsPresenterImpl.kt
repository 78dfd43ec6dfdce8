/*
 * Drives the notification step of intercom enrollment: it gets notification permission, turns on
 * push, and then follows a chain of web-service responses until enrollment is recorded. After push
 * is enabled, or found already enabled, the model is asked to load the reader list, and
 * showWebServiceResult sends each response type to its handler. The deviceIds list is state shared
 * by the device-list and default-notifications handlers and works as a queue, one device per
 * notification-type update. Failed requests, lost connections and handler errors all go through
 * showError.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentNotificationsView
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.webservice.response.UpdateIntercomContactEnrollmentStatusResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.CompleteIntercomTenantEnrollmentResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomDeviceListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomDeviceListItem
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.CreateMultipleDefaultNotificationsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.intercom.model2.UiState
import app.events.model.CallEventType
import app.http.HttpException2
import app.intercom.settings.IntercomSettingsActions
import app.intercom.settings.IntercomSettingsPresenter
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.notifications.NotificationSettings
import app.notifications.NotificationsEnabledCheck
import app.providers.IntercomStrings
import app.util2.PushNotificationManager
import app.util2.PushNotificationSettings
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import app.ambient.data2.SessionManager2
import app.intercom3.StateCacheImpl
import app.security.WebRequest

class IntercomEnrollmentNotificationsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val notificationPermissionHelper: NotificationsEnabledCheck = NotificationSettings,
    private val pushNotificationManager: PushNotificationSettings = PushNotificationManager,
    dependencyProvider: IntercomStrings,
) : AlarmPresenterImpl<IntercomEnrollmentNotificationsView, IntercomSettingsActions>(
    application,
    msaManager,
    requestProcessor,
),
    IntercomEnrollmentNotificationsPresenter {

    /**
     * Queue of device ids still waiting for a notification-type update, filled from the device
     * list and taken from the front. Example: ids [7, 9] send an update for 7 and leave [9]; the
     * next default-notifications response sends 9 and leaves the list empty.
     */
    private val deviceIds: MutableList<Int> = mutableListOf()
    /**
     * Set by onSettingsOpened and cleared in onReady2, so the permission is checked again only
     * once per trip to the system settings.
     */
    private var returnedFromSettings = false
    private val errorStringProvider: IntercomStrings = dependencyProvider

    override fun createComponent(): IntercomSettingsPresenter {
        return IntercomSettingsPresenter(mAlarmApplication, mRequestProcessor, this)
    }

    /*********************
     * Permissions methods
     *********************/

    override fun requestNotificationPermission() {
        // When permission is already there, no prompt is shown and push is enabled straight away.
        if (notificationPermissionHelper.isEnabled(mAlarmApplication.context)) {
            onNotificationPermissionGranted()
        } else {
            getView()?.showEnablePrompt()
        }
    }

    override fun onSettingsOpened() {
        returnedFromSettings = true
    }

    override fun onReady2() {
        super.onReady2()

        // Without this flag, every onReady2 would run the permission check and could start push
        // setup again.
        if (returnedFromSettings) {
            returnedFromSettings = false

            if (notificationPermissionHelper.isEnabled(mAlarmApplication.context)) {
                onNotificationPermissionGranted()
            } else {
                onPermissionNotGranted()
            }
        }
    }

    override fun onResume6() {
        // The view gets the same provider used here for error messages, each time the screen
        // resumes.
        getView()?.setDependencyProvider(errorStringProvider)
    }

    override fun onNotificationPermissionGranted() {
        getView()?.showNotificationsLoading()
        enableNotificationsPush()
    }

    override fun onPermissionNotGranted() {
        // A declined permission still ends in the view's success state, not in showError.
        getView()?.showSuccess()
    }

    /********************
     * Model response methods
     *********************/

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // Response types not listed here are ignored.
        when (response) {
            is UpdateIntercomContactEnrollmentStatusResponse -> handleEnrollmentStatusUpdated()
            is CreateMultipleDefaultNotificationsResponse -> handleCreateMultipleDefaultNotificationsResponse(response)
            is GetIntercomDeviceListResponse -> handleGetIntercomDeviceListResponse(response)
            is CompleteIntercomTenantEnrollmentResponse -> onCompleteTenantEnrollment()
        }
    }

    override fun <T : WebRequest<*>?> onRequestFailed(request: T?, httpException: HttpException2?) {
        super.onRequestFailed(request, httpException)
        request?.also { Logger2.logVerbose("onRequestFailed for ${it.javaClass.canonicalName}") }
        showError(null)
    }

    override fun <T : WebRequest<*>?> onNoConnection(request: T?) {
        super.onNoConnection(request)
        request?.also { Logger2.logVerbose("onNoConnection for ${it.javaClass.canonicalName}") }
        showError(null)
    }

    private fun showError(errorResId: Int?) {
        // navigateNext is called before the message is shown, so every error path also moves the
        // view on.
        getView()?.navigateNext()
        // Example: showError(null) from a failed request shows the provider's general
        // getErrorMessageId message, while the handlers below pass their own more specific ids.
        val messageResId = errorResId ?: errorStringProvider.getErrorMessageId()
        getView()?.showMessage(messageResId)
    }

    /**
     * Enables push notifications
     */
    private fun enableNotificationsPush() {
        // The callbacks go through the companion functions with this presenter passed in; success
        // and already-subscribed both lead to loadReaderList, and failure leads to showError.
        pushNotificationManager.setPushEnabled(
            enable = true,
            getUpdatedNotificationsOnSubscribeToPush = true,
            successAction = { onPushEnabled(this) },
            failAction = { onPushEnableFailed(this) },
            alreadySubscribedAction = { onPushAlreadyEnabled(this) },
        )
    }

    private fun onCompleteTenantEnrollment() {
        model?.setActive(true)
    }

    private fun handleEnrollmentStatusUpdated() {
        // Stores ENROLLED in StateCacheImpl and ends the loading indicator shown since permission
        // was granted.
        StateCacheImpl.setState(UiState.ENROLLED)
        getView()?.hideNotificationsLoading()
    }

    private fun handleGetIntercomDeviceListResponse(response: GetIntercomDeviceListResponse) {
        // An empty device list counts as an error, since there would be no id to remove below.
        if (response.intercomDeviceList.isEmpty()) {
            Logger2.logVerbose("handleGetIntercomDeviceListResponse intercomDeviceList is empty")
            showError(errorStringProvider.getDeviceListErrorMessageId())
            return
        }

        // addAll appends to any ids left over from an earlier response; the first id is removed
        // and sent at once, and the rest wait for default-notifications responses.
        deviceIds.addAll(response.intercomDeviceList.map(IntercomDeviceListItem::deviceId))
        val intercomCallEventType = listOf(CallEventType.VIDEO_INTERCOM_CALL)
        model?.updateNotificationTypes(intercomCallEventType, deviceIds.removeAt(0))
    }

    private fun handleCreateMultipleDefaultNotificationsResponse(response: CreateMultipleDefaultNotificationsResponse) {
        // didSeamlesslyLogin is the flag read here as the success signal for notification
        // creation.
        if (!response.didSeamlesslyLogin) {
            Logger2.logVerbose("handleCreateMultipleDefaultNotificationsResponse notification creation was not successful")
            showError(errorStringProvider.getCreateNotificationsErrorMessageId())
            return
        }

        // Once the queue is empty, the contact list is loaded when the provider says enrollment is
        // required, or else the permission-denied view is shown; while ids remain, the next queued
        // device is updated.
        if (deviceIds.isEmpty() && errorStringProvider.isEnrollmentRequired()) {
            model?.loadContactList()
            return
        } else if (deviceIds.isEmpty()) {
            // This is to handle the case where the contact list is not supported
            getView()?.showPermissionDenied()
            return
        }

        val intercomCallEventType = listOf(CallEventType.VIDEO_INTERCOM_CALL)
        model?.updateNotificationTypes(intercomCallEventType, deviceIds.removeAt(0))
    }

    /**
     * Plain functions that take the presenter as an argument, used as the push callbacks.
     */
    private companion object {
        fun onPushEnabled(impl: IntercomEnrollmentNotificationsPresenterImpl) {
            Logger2.logVerbose("IntercomEnrollmentAgreeAndSavePresenter - Push was enabled successfully")
            impl.model?.loadReaderList()
        }

        fun onPushEnableFailed(impl: IntercomEnrollmentNotificationsPresenterImpl) {
            Logger2.logVerbose("IntercomEnrollmentAgreeAndSavePresenter - Something went wrong while enabling push")
            impl.showError(impl.errorStringProvider.getEnablePushErrorMessageId())
        }

        fun onPushAlreadyEnabled(impl: IntercomEnrollmentNotificationsPresenterImpl) {
            Logger2.logVerbose("IntercomEnrollmentAgreeAndSavePresenter - Push is already enabled for this user")
            impl.model?.loadReaderList()
        }
    }
}
