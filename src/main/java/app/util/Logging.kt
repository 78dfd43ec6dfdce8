/*
 * Forwards info messages to Android's Log.i under the given tag.
 */
package app.util

import android.util.Log

class Logging {
    companion object {
        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }
    }
}
