package app.result

import android.content.Intent

/**
 * Callbacks for ResultLauncher.launch. Each one is forwarded unchanged from ResultSource.Listener.
 */
interface ResultListener {
    fun onComplete()

    /**
     * Called for each result that is delivered.
     *
     * @param errorCode - code of the delivered result
     * @param intent - data delivered with the result
     */
    fun onResult(errorCode: Int, intent: Intent?)
}
