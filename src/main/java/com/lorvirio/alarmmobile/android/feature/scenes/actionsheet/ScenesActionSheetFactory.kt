/*
 * Builds the arguments bundle for the scenes action sheet. It stores the listener tag under
 * TARGET_FRAGMENT and the request code under REQUEST_CODE, both taken from the constructor.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.actionsheet

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory
import com.lorvirio.alarmmobile.android.feature.dashboard.client.ScenesClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class ScenesActionSheetFactory(
        application: AlarmApplication,
        private val listenerTag: String,
        private val requestCode: Int
) : ActionSheetFactory<ScenesClient>(application) {

    override fun createBundle(): Bundle = Bundle().apply {
        putString("TARGET_FRAGMENT", listenerTag)
        putInt("REQUEST_CODE", requestCode)
    }
}
