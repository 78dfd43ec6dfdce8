/*
 * Defines the calls a CardIntercomPresenter makes on a card-style intercom screen. These set the
 * device name, a description and up to two buttons, toggle loading, progress and content, open a
 * web screen, and list devices, polling requests or readers. It extends MvpView directly rather
 * than IntercomView, so it has no refresh call.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.ui.view

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.android.feature.intercom.presenter.CardIntercomPresenter
import app.reader.ReaderCard
import app.accesscontrol.polling.AdtReaderPollingRequest
import app.accesscontrol.polling.ReaderPollingRequest
import app.screen2.ScreenId

interface CardIntercomView : MvpView<CardIntercomPresenter> {
    fun setDeviceName(deviceName: CharSequence)
    fun showDescription(stringResId: Int, descriptionVisibility: Int)
    /**
     * Both button calls take string resource ids rather than text, so the view resolves the
     * strings and each button's description.
     */
    fun showPrimaryButton(
        buttonTextResId: Int,
        descriptionResId: Int,
        descriptionVisibility: Int
    )
    fun showSecondaryButton(
        buttonTextResId: Int,
        descriptionResId: Int,
        descriptionVisibility: Int
    )

    fun showLoading()
    fun hideLoading()
    fun showContent()
    fun hideButtons()

    fun openWebView(webViewItemEnum: ScreenId, sendBackResultsOnFinish: Boolean, showBackArrow: Boolean)
    fun showDevice(
        deviceId: Int,
        deviceName: CharSequence,
        deviceStatus: Int,
        buttons: List<ReaderCard.ReaderButton>
    )
    fun showPresentables(
        presentableList: List<ReaderPollingRequest>
    )
    fun showDevices(
        presentableList: List<AdtReaderPollingRequest>
    )
    fun showReaders(
        intercomReaderItems: List<IntercomReaderItem>,
        initialItemPosition: Int
    )

    fun showProgress()
    fun dismissProgress()
}
