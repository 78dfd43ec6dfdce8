/*
 * Defines the dialog fragment shown during barcode scanning and the builder that creates it.
 */
package com.lorvirio.alarmmobilebarcode

import android.support.annotation.ColorInt

import com.lorvirio.alarmmobilecore.android.dialog.BaseAlarmDialogFragment
import app.dialog.DialogListener

/** Dynamic [BaseAlarmDialogFragment] for use when scanning barcodes. Shows error messages. */
internal class BarcodeDialogFragment : BaseAlarmDialogFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The builder is typed on itself and on BarcodeDialogFragment, so the base builder's chained
     * calls return this Builder and build it into this fragment type.
     */
    class Builder internal constructor(
            listener: DialogListener,
            requestCode: Int,
            @ColorInt accentColor: Int
    ) : BaseAlarmDialogFragment.Builder<Builder, BarcodeDialogFragment>(listener, requestCode, accentColor) {
        /**
         * Returns a new fragment on every call.
         */
        override fun createDialogFragment(): BarcodeDialogFragment {
            return BarcodeDialogFragment()
        }
    }
}
