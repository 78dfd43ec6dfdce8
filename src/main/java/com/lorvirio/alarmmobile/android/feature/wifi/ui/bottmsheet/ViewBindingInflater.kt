/*
 * Function object that inflates WifiShareNetworkContainerBinding with the given dialog fragment's
 * layout inflater; WifiQRCodeBottomSheetDialog uses it to create its binding lazily.
 */
package com.lorvirio.alarmmobile.android.feature.wifi.ui.bottmsheet

import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.binding2.WifiShareNetworkContainerBinding

class ViewBindingInflater(private val fragment: DialogFragment) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return WifiShareNetworkContainerBinding.inflate(fragment.layoutInflater)
    }
}
