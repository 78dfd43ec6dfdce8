package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.nativeviews

import com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.NativeViewTransitioner
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment

/**
 * A native screen that the web bridge opens: by default its fragment is pushed onto the back stack.
 */
abstract class BaseNativeView {

    protected abstract fun getFragmentToPush(): AlarmFragment

    open fun transition(transitioner: NativeViewTransitioner) {
        transitioner.pushFragment(getFragmentToPush(), true, false)
    }
}
