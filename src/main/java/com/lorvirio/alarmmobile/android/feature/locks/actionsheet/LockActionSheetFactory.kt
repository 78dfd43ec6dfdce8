package com.lorvirio.alarmmobile.android.feature.locks.actionsheet

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory
import com.lorvirio.alarmmobile.android.feature.locks.client.LockClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class LockActionSheetFactory(
        application: AlarmApplication,
        private val listenerTag: String,
        private val requestCode: Int
) : ActionSheetFactory<LockClient>(application) {


    /**
     * Whoever reads this bundle must use these same two keys to find the listener and request
     * code.
     */
    override fun createBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("TARGET_FRAGMENT", listenerTag)
        bundle.putInt("REQUEST_CODE", requestCode)
        return bundle
    }
}
