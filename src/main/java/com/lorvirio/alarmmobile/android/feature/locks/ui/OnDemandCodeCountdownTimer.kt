/*
 * Waits ten minutes after start() is called, then shows a security toast and dismisses the
 * on-demand code dialog if it is still showing. Ticks come once a minute and do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.locks.ui

import android.content.Context
import android.os.CountDownTimer
import android.widget.Toast
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.locks.ui.dialog.OnDemandCodeDialog

class OnDemandCodeCountdownTimer(private val onDemandCodeDialog: OnDemandCodeDialog?, private val context: Context?) : CountDownTimer(DISMISS_TIME, DISMISS_INTERVAL) {

    override fun onTick(millisUntilFinished: Long) {
        // no impl
    }

    override fun onFinish() {
        // A null dialog, a hidden dialog or a null context makes finishing a no-op.
        if (onDemandCodeDialog?.dialog != null && onDemandCodeDialog.dialog?.isShowing == true) {
            if (context != null) {
                Toast.makeText(context, context.getString(R.string.odc_dismiss_security_message), Toast.LENGTH_SHORT).show()
                onDemandCodeDialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * 10 * 60 * 1000 = 600000 ms, or ten minutes.
         */
        private const val DISMISS_TIME = (10 * 60 * 1000).toLong()
        private const val DISMISS_INTERVAL = (60 * 1000).toLong()
    }

}
