/*
 * Gives the barcode flow its own dialog fragment type: the nested Builder passes the listener,
 * request code and two colors to the base builder, and createFragment returns a new
 * BarcodeDialogFragment.
 */
package com.lorvirio.alarmmobile.barcode

import com.lorvirio.alarmmobile.core.dialog.BaseAlarmDialogFragment
import app.dialog.DialogListener

class BarcodeDialogFragment : BaseAlarmDialogFragment() {
    class Builder(listener: DialogListener, requestCode: Int, actionColor: Int, accentColor: Int) :
        BaseAlarmDialogFragment.Builder<Builder, BarcodeDialogFragment>(
            listener,
            requestCode,
            actionColor,
            accentColor
        ) {
        override fun createFragment(): BarcodeDialogFragment {
            return BarcodeDialogFragment()
        }
    }
}
