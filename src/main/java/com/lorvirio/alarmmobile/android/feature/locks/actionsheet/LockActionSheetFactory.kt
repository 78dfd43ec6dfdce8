package com.lorvirio.alarmmobile.android.feature.locks.actionsheet

import android.os.Bundle
import app.actionsheet.ActionSheetLauncher
import app.core2.AlarmAppContract
import lockcommand.CommandData

class LockActionSheetFactory(
        application: AlarmAppContract,
        private val listenerTag: String,
        private val requestCode: Int,
        private val viewMetricLocation: String? = null
) : ActionSheetLauncher<CommandData>(application) {


    /**
     * Whoever reads this bundle must use these same keys to find the listener, request code and
     * view location.
     */
    override fun createArguments(): Bundle {
        val bundle = Bundle()
        bundle.putString("TARGET_FRAGMENT", listenerTag)
        bundle.putInt("REQUEST_CODE", requestCode)
        viewMetricLocation?.let { bundle.putString("VIEW_LOCATION", it) }
        return bundle
    }
}
