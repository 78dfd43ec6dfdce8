/*
 * Runs one lambda off the main thread and reports how it went: any exception the lambda throws is
 * caught and returned, then on the main thread the shared error listeners and the optional
 * callback each receive success or failure.
 */
package app.auth2

import android.os.AsyncTask

/**
 * AsyncTask class to perform actual authentication calls
 */
class AuthRequestTask(
    private val callback: Callback?
) : AsyncTask<(() -> Unit)?, Void, Exception?>() {
    override fun doInBackground(vararg runInBackground: (() -> Unit)?): Exception? {
        try {
            // Only the first lambda is run; with no lambda or a null one, nothing runs and the
            // task counts as success.
            runInBackground.firstOrNull()?.invoke()
            return null
        } catch (e: Exception) {
            Logger2.logError("AsyncRequest", "error:", e)
            return e
        }
    }

    override fun onPostExecute(result: Exception?) {
        super.onPostExecute(result)
        val sdkSingleton = SdkClient
        val holder = sdkSingleton.require().state.errorListeners

        if (result == null) {
            holder.notifySuccess()
        } else {
            holder.notifyFailure(result)
        }

        if (callback != null) {
            if (result == null) {
                callback.onSuccess()
            } else {
                callback.onFailure(result)
            }
        }

    }
}
