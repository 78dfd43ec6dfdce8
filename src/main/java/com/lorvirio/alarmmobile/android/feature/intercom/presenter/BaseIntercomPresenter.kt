package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.intercom4.IntercomRequestService
import app.torvavio.RequestClient
import app.ui.card.ToggleCardItem
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.IntercomView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import coroutines.DispatcherProvider

/**
 * Base of the intercom screen presenters: the presenter lifecycle of AlarmPresenterImpl with the
 * intercom request service as its component, and the device selection the fragment hands back
 * when it saves its state.
 */
abstract class BaseIntercomPresenter<V : IntercomView<V, PR, P>, PR : IntercomPresenter<V, PR, P>, P : ToggleCardItem<*, *>>(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    dispatcherProvider: DispatcherProvider
) : AlarmPresenterImpl<V, IntercomRequestService>(application, msaManager, requestProcessor, dispatcherProvider),
    IntercomPresenter<V, PR, P> {

    @JvmField
    protected var selectedDeviceIds: ArrayList<Int> = ArrayList()

    override fun setSelectedDeviceIds(deviceIds: ArrayList<Int>) {
        selectedDeviceIds = deviceIds
    }
}
