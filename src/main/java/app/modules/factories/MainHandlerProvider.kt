/*
 * Builds a new Handler on the main thread's Looper on each call.
 */
package app.modules.factories

import android.os.Handler
import android.os.Looper

class MainHandlerProvider {

    fun createMainHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
