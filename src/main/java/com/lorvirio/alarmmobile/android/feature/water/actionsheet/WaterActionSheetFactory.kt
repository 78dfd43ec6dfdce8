/*
 * Gives the water client's action sheet a bundle holding the listener tag and request code
 * supplied at construction.
 */
package com.lorvirio.alarmmobile.android.feature.water.actionsheet

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.actionsheet.ActionSheetFactory
import com.lorvirio.alarmmobile.android.feature.water.client.WaterV2Client
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication

/**
 * The action sheet factory for the water API client.
 */
class WaterActionSheetFactory(
  application: AlarmApplication,
  private val listenerTag: String,
  private val requestCode: Int
) : ActionSheetFactory<WaterV2Client>(application) {

  override fun createBundle(): Bundle {
    // A new bundle is built on every call, and its two keys pair the target fragment tag with the
    // request code.
    val bundle = Bundle()
    bundle.putString("TARGET_FRAGMENT", listenerTag)
    bundle.putInt("REQUEST_CODE", requestCode)
    return bundle
  }
}
