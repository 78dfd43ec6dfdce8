/*
 * Declares what a doorbell items screen must offer its DoorbellItemsPresenter: showing loading,
 * empty, error and trouble states, showing and removing items by type, showing settings and
 * selection dialogs, and opening or dismissing action sheets. Item types and statuses are passed
 * as Int codes, and devices by Int id.
 */
package com.lorvirio.alarmmobile.android.feature.video.doorbell.view

import trouble.sheet.TroubleItemActionSheetItem
import android.os.Parcelable
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem
import com.lorvirio.alarmmobile.android.feature.video.doorbell.presenter.DoorbellItemsPresenter
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import app.device.ItemButtonImageAndStatusModel
import app.capability.MvpView
import app.devices.ui.BatteryStatus

interface DoorbellItemsView : MvpView<DoorbellItemsPresenter> {

    fun refreshItems()

    fun showEmptyState()

    fun showItemInfo(itemInfo: ItemButtonImageAndStatusModel)

    /**
     * The out projection lets any ArrayList of a Parcelable subtype be passed, though the
     * implementation can only read from it.
     */
    fun openItemList(
        items: ArrayList<out Parcelable>,
        type: Int,
        analyticsEvent: String
    )

    fun showSettings(doorbellSettingsConfig: DoorbellSettingsConfig)

    fun hideItems()

    /**
     * Armed partitions and the selected item ids come in as mutable ArrayLists, together with a
     * flag for the buzz-open option.
     */
    fun showItemSelection(
        itemType: Int,
        armedPartitions: ArrayList<ArmingStateItem>,
        selectedItems: ArrayList<Int>,
        buzzOpen: Boolean
    )

    fun showProgress()

    fun showEmptyView()

    fun showTroubleCondition(troubleConditionResource: BatteryStatus)

    fun removeItemType(type: Int)

    fun displayDevice(deviceId: Int)

    fun showTroubleItemActionSheet(troubleItemActionSheetItem: TroubleItemActionSheetItem)

    fun hideActionSheet()

    fun showDeviceRemoved(
        deviceId: Int
    )

    fun showError()

    fun showItemStatus(
        type: Int,
        itemName: String,
        itemStatus: Int
    )

    fun showItemsOfType(type: Int)

    fun showNoItems()

    fun setAddButtonVisible(shouldShow: Boolean)

    fun dismissDialog()

}
