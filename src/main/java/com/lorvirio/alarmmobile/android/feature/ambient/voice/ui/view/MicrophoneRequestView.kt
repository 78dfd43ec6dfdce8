package com.lorvirio.alarmmobile.android.feature.ambient.voice.ui.view

import android.app.Activity

import com.lorvirio.alarmmobile.android.fragment.DialogShower
import app.dialog.DialogListener

/**
 * Wrapper that containers methods that should be implemented in order to receive help from the MicrophoneRequestViewHelper helper class.
 * Any class that uses this should sub-class shower and listener to override methods from those interfaces.
 */
interface MicrophoneRequestView : DialogListener, DialogShower {
    /**
     * Nullable; while it is null the helper shows no dialog, opens no settings and requests
     * nothing.
     */
    val activity: Activity?
}
