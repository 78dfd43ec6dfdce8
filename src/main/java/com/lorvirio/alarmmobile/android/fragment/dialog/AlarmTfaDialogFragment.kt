package com.lorvirio.alarmmobile.android.fragment.dialog

import android.content.Intent
import android.os.Bundle
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * The two-factor challenge: the message says where the code went and the user types it. Submit
 * (result 1) hands the typed code back under "PASSCODE" in the extra args, beside the customer,
 * the message and whether a new code may still be asked for, so that the host submits it and can
 * show the same dialog again when the code was wrong. Cancel ends the session.
 */
class AlarmTfaDialogFragment : AlarmDialogFragmentNew() {

    override fun fillResultIntent(result: Intent, args: Bundle?) {
        super.fillResultIntent(result, args)
        result.getBundleExtra("extra_args")?.putString("PASSCODE", result.getStringExtra("text_input"))
    }

    private class Builder(listenerTag: String?, requestCode: Int) :
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listenerTag, requestCode) {

        override fun createFragment(): AlarmDialogFragmentNew = AlarmTfaDialogFragment()
    }

    companion object {

        @JvmStatic
        fun newInstance(
            listenerTag: String?,
            requestCode: Int,
            customerId: Int,
            messageText: String,
            canRequestNewCode: Boolean
        ): AlarmDialogFragmentNew = Builder(listenerTag, requestCode)
            .setMessageString(messageText)
            .setInputPrefill("")
            .setPositiveButtonResourceId(R.string.tfa_dialog_submit)
            .setNegativeButtonResourceId(R.string.cancel)
            .setCancelable(false)
            .setArguments(Bundle().apply {
                putInt("CUSTOMER_ID", customerId)
                putString("MESSAGE_TEXT", messageText)
                putBoolean("CAN_REQUEST_NEW_CODE", canRequestNewCode)
            })
            .build()
    }
}
