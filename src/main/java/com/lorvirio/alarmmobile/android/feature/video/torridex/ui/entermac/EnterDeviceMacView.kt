/*
 * Actions the presenter drives: the two next screens after a valid MAC, the two error dialogs for
 * a rejected one, and starting the barcode scanner.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.DraleRoView

interface EnterDeviceMacView : DraleRoView<EnterDeviceMacPresenter> {
    fun showLedTutorial(model: InstallableModel)

    fun showEthernetSearch(macAddress: String)

    fun launchBarcodeScanner()

    fun showInvalidMac()

    fun showEmptyMacError()
}
