/*
 * Builds the arguments for the gates action sheet. The listener tag goes under "TARGET_FRAGMENT"
 * and the request code under "REQUEST_CODE", so whatever reads the sheet's result must use these
 * exact keys.
 */
package com.lorvirio.alarmmobile.android.feature.gates.actionsheet

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory
import com.lorvirio.alarmmobile.android.feature.gates.client.GatesClient
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

class GatesActionSheetFactory(application: AlarmApplication,
                              private val listenerTag: String,
                              private val requestCode: Int) : ActionSheetFactory<GatesClient>(application) {

    /**
     * Makes a fresh Bundle on each call, so two sheets never share one.
     */
    override fun createBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("TARGET_FRAGMENT", listenerTag)
        bundle.putInt("REQUEST_CODE", requestCode)
        return bundle
    }

}
