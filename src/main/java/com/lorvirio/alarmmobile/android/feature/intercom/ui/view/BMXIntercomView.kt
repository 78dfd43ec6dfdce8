/*
 * Declares the calls a BMXIntercomPresenter makes on its intercom screen. It adds list,
 * launcher-shortcut, loading, empty-state and buzz-open polling display calls to IntercomView,
 * with ReaderPollingRequest as the card item type.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.view

import com.lorvirio.alarmmobile.android.feature.intercom.presenter.BMXIntercomPresenter
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.NoOpenCloseDeviceShortcutDetails
import app.accesscontrol.polling.ReaderPollingRequest

interface BMXIntercomView : IntercomView<BMXIntercomView, BMXIntercomPresenter, ReaderPollingRequest> {

    fun showPresentables(presentableList: List<ReaderPollingRequest>)

    fun showDeviceShortcut(shortcut: NoOpenCloseDeviceShortcutDetails)

    fun showLoading()

    fun showEmptyState()

    fun showPollingForBuzzOpenIds(pollingForBuzzOpenIds: List<Int>)
}
