package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.accesscontrol.polling.ReaderPollingRequest
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.intercom4.IntercomRequestServiceImpl
import app.model3.WebViewAction
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.intercom.permissions.IntercomReadPermissionsChecker
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.BMXIntercomView
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.NoOpenCloseDeviceShortcutDetails
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import coroutines.DefaultDispatcherProvider
import intercom.IntercomReaderListCreators
import kotlinx.coroutines.launch

/**
 * The BMX intercom screen: the readers of the cached reader list (built as the ADC card builds
 * them), the launcher shortcut the screen was opened with, and buzz open for the readers.
 */
class BMXIntercomPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val shortcut: NoOpenCloseDeviceShortcutDetails?,
    private val presentableListFactory: IntercomReaderListCreators = object : IntercomReaderListCreators {},
) : BaseIntercomPresenter<BMXIntercomView, BMXIntercomPresenter, ReaderPollingRequest>(
    application,
    msaManager,
    requestProcessor,
    DefaultDispatcherProvider()
), BMXIntercomPresenter {

    override fun createComponent(): IntercomRequestServiceImpl {
        return IntercomRequestServiceImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onViewCreated() {
        super.onViewCreated()
        showReaders()
        // The view drops the shortcut (its arguments) once it is shown, so it is acted on once.
        shortcut?.let {
            view?.showDeviceShortcut(it)
            view?.showEmptyState()
        }
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()
        presenterScope.launch {
            model?.fetchIntercomReaders(mAlarmApplication.customerId)
            showReaders()
        }
    }

    // The provisioning web view's result: the screen refreshes right after, as the cards do nothing here.
    override fun handleAppCode(appCode: WebViewAction?) {
    }

    // A shortcut's device is a reader, whose only command is buzz open.
    override fun handleDeviceStatus(deviceIds: ArrayList<Int>, desiredStatus: Int) {
        model?.buzzOpenIntercomDevices(deviceIds, "Feature Screen")
    }

    override fun refreshSelectedDevices() {
        view?.showPollingForBuzzOpenIds(mAlarmApplication.repository.pollingReaderIds.toList())
    }

    override fun openDevice(deviceId: Int) {
        model?.buzzOpenIntercomDevices(listOf(deviceId), "Feature Screen")
    }

    // Without readers the view shows its no-devices layout (showLoading).
    private fun showReaders() {
        val readers = mAlarmApplication.getCachedResponse(GetIntercomReadersListResponse::class.java)?.readers
        if (readers.isNullOrEmpty()) {
            view?.showLoading()
            return
        }
        view?.showPresentables(
            presentableListFactory
                .getIntercomReaderListCreator(mAlarmApplication, validate(IntercomReadPermissionsChecker()))
                .createPresentableList(ArrayList<ReaderItem>(readers))
        )
        // The selection that the list now holds (a single reader is selected) decides buzz open.
        refreshSelectedDevices()
    }
}
