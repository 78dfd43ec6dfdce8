// Stand-in for com.yandex.div.internal.Assert (DivKit, which no registry serves): reports a broken
// expectation in the log without stopping the app.
package com.yandex.div.internal

import android.util.Log

object Assert {
    @JvmStatic
    fun fail(message: String) {
        Log.e("Div", message, AssertionError(message))
    }
}
