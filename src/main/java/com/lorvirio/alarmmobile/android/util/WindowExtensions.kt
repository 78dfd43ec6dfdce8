package com.lorvirio.alarmmobile.android.util

import android.view.Window
import android.view.WindowManager

/** A secure window keeps its content out of screenshots and the recent apps list. */
fun Window.setSecure(isSecure: Boolean) {
    if (isSecure) {
        addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    } else {
        clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
