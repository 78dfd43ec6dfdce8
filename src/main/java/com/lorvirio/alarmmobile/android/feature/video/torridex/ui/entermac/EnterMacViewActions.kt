package com.lorvirio.alarmmobile.android.feature.video.torridex.ui.entermac

/**
 * What the enter-MAC view reports to its screen.
 */
sealed class EnterMacViewActions {

    /** The MAC text changed. */
    object AfterTextChanged : EnterMacViewActions()

    /** The keyboard's done action was pressed with this (trimmed) MAC. */
    data class OnMacEntered(val macAddress: String) : EnterMacViewActions()

    /** The barcode icon in the field was tapped, to scan the MAC instead. */
    object OnBarCodeClicked : EnterMacViewActions()
}
