/*
 * Lists the calls the ethernet search presenter makes on its screen, adding MAC text, barcode
 * scanning, troubleshooting and button-state calls to the shared base view.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SearchUninstalledEthernetDevicesPresenter

interface SearchUninstalledEthernetDevicesView : SearchUninstalledDevicesView<SearchUninstalledEthernetDevicesPresenter> {
    fun showEnteredBarcode(barcode: String?)
    fun showMacAddressLabel()
    fun showFoundMacAddress(macAddress: String)
    fun showDifferentDeviceTypeMessage()
    fun showSearchingMessage()
    fun showEnsureMacAddressCorrect()
    /**
     * The fragment implements this by showing an empty-MAC dialog, not by navigating.
     */
    fun navigateBack2()
    fun setEnterMacContainerVisible(show: Boolean)
    fun openTroubleshooting(modelName: String)
    fun showLookingForMacAddress(macAddress: String)
    fun launchBarcodeScanner()
    /**
     * Called right after setButtonEnabled, so the button redraws for its new enabled state.
     */
    fun refreshButtonState()
}
