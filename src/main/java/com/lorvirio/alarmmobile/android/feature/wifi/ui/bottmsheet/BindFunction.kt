package com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet

import android.view.View
import databinding.WifiShareQrDialogBinding

/**
 * A stateless factory that turns the inflated view into its binding. One shared instance is
 * enough.
 */
internal class BindFunction : (View) -> WifiShareQrDialogBinding {
    companion object {
        val instance = BindFunction()
    }

    override fun invoke(view: View): WifiShareQrDialogBinding {
        return WifiShareQrDialogBinding.bind(view)
    }
}
