package com.lorvirio.alarmmobile.android.view

import android.view.View

/**
 * A fun interface, so a lambda can be passed.
 */
fun interface ViewBinder {
    /**
     * Implementers of this interface get a reference to the view via onBind.
     *
     * Parameters:
     * view - the view that is being bound.
     */
    fun onBind(view: View)
}
