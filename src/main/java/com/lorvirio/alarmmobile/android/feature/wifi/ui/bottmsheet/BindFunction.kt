/*
 * Function object that binds an already inflated view to WifiShareBinding; QRCodeFragment passes
 * its shared instance to viewBinding.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet

import android.view.View
import app.ui.binding2.WifiShareBinding

internal class BindFunction : (View) -> WifiShareBinding {
    companion object {
        val instance = BindFunction()
    }

    override fun invoke(view: View): WifiShareBinding {
        return WifiShareBinding.bind(view)
    }
}
