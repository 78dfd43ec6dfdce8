/*
 * Creates the solar efficiency action sheet. It supplies a Bundle that names the fragment to
 * report back to and the request code to report with.
 */
package com.lorvirio.alarmmobile.android.feature.solar.actionsheet

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory
import com.lorvirio.alarmmobile.android.presenter.AlarmNoClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class SolarEfficiencyActionSheetFactory(
    application: AlarmApplication,
    private val listenerTag: String,
    private val requestCode: Int
) : ActionSheetFactory<AlarmNoClient>(application) {
    /**
     * A fresh Bundle is built on each call. Whatever reads it must use the same "TARGET_FRAGMENT"
     * and "REQUEST_CODE" keys.
     */
    override fun createBundle(): Bundle {
        val args = Bundle()
        args.putString("TARGET_FRAGMENT", listenerTag)
        args.putInt("REQUEST_CODE", requestCode)
        return args
    }
}
