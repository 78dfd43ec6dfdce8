package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.ambient.data.SystemGroupStore
import app.core2.AlarmAppContract
import app.intercom4.IntercomRequestService
import app.intercom4.IntercomRequestServiceImpl
import app.reader.CardButtons
import app.reader.ReaderButtons
import app.reader.ReaderCard
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.CardIntercomView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * Base of the intercom dashboard card presenters: the presenter lifecycle of AlarmPresenterImpl
 * with the intercom request service as its component. A device button on the card starts that
 * device's action.
 */
abstract class BaseCardIntercomPresenterImpl(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<CardIntercomView, IntercomRequestService>(alarmApplication, msaManager, requestProcessor),
    CardIntercomPresenter {

    /** The buttons that the reader with the last status change offers (buzz open at status 2). */
    protected val actionSheet: CardButtons<ReaderCard.ReaderButton> by lazy { ReaderButtons(mAlarmApplication.context) }

    override fun createComponent(): IntercomRequestService = IntercomRequestServiceImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onDeviceButtonClicked(deviceId: Int, deviceName: CharSequence, deviceStatus: Int, buttonId: Int) {
        startDeviceAction(deviceId)
    }
}
