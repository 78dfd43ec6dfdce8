/*
 * Builds the outage alert dialog: it shows the given message, which may be null, with one okay
 * button, and hands dialogListener and the fixed REQUEST_CODE to the builder.
 */
package com.lorvirio.alarmmobile.presentation.fragment.dialog

import app.dialog.DialogListener
import app.res.StringRes

object OutageDialogFactory {

    @JvmStatic
    fun create(
        dialogListener: DialogListener,
        outageMessage: String?
    ): AlarmDialogFragmentNew {
        return (AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, REQUEST_CODE)
            .message(outageMessage)
            .positiveButton(StringRes.okay) as AlarmDialogFragmentNew.AlarmDialogFragmentBuilder)
            .build() as AlarmDialogFragmentNew
    }

    private const val REQUEST_CODE = 1845
}
