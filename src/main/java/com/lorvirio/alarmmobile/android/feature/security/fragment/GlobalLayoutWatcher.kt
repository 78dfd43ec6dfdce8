/*
 * Waits for a layout pass in which the fragment root has height and the controls layout has height
 * and a positive y offset, then starts the presenter's first load and unregisters itself.
 */
package com.lorvirio.alarmmobile.android.feature.security.fragment

import android.view.View
import android.view.ViewTreeObserver
import com.lorvirio.alarmmobile.android.feature.security.fragment.AdtSecurityFragment.Companion.bindingOf

class GlobalLayoutWatcher(private val view: View,
                          private val fragment: AdtSecurityFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.height > 0 && bindingOf(fragment).controlsSensorsLayout.height > 0 && bindingOf(
                fragment).controlsSensorsLayout.y > 0) {
            fragment.presenter.onFirstLoad()
            // Removal makes onFirstLoad fire at most once per registration.
            bindingOf(fragment).controlsSensorsLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
