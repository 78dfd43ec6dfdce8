/*
 * Shows the generic internal error string as a long Toast using the context it was built with.
 */
package ambient.voice.flow

import android.content.Context
import android.widget.Toast
import app.resources2.StringResources

class ErrorToaster(private val context: Context) {
    /**
     * Toast needs a thread with a Looper, normally the main thread.
     */
    fun showGenericError() {
        Toast.makeText(context, StringResources.ambient_voice_generic_internal_error, Toast.LENGTH_LONG).show()
    }
}
