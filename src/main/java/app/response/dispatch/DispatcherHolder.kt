/*
 * Lazily builds one shared dispatcher on first access, with a main-looper handler and an
 * insertion-ordered delegate set.
 */
package app.response.dispatch

import android.os.Handler
import android.os.Looper
import app.store2.ResponseStore
import java.util.LinkedHashSet

object DispatcherHolder {

    val dispatcher by lazy { createDispatcher() }

    private fun createDispatcher() = DelegateDispatcher(
        Handler(Looper.getMainLooper()),
        LinkedHashSet(),
        ResponseStore()
    )
}
