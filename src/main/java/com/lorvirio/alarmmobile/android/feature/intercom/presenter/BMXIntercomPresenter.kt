package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import app.accesscontrol.polling.ReaderPollingRequest
import app.model3.WebViewAction
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.BMXIntercomView

/**
 * Intercom screen presenter for BMX readers; it also takes the app code a web view returns.
 */
interface BMXIntercomPresenter : IntercomPresenter<BMXIntercomView, BMXIntercomPresenter, ReaderPollingRequest> {
    fun handleAppCode(appCode: WebViewAction?)
}
