package app.result

import android.content.Context
import android.content.Intent

import app.resultsource.ResultSource

class ResultLauncher {
    fun launch(context: Context, listener: ResultListener) {
        ResultSource.start(context, ResultListenerAdapter(listener))
    }

    /**
     * Wraps the public listener so that ResultSource.Listener stays out of the launcher's API.
     * Each call forwards its arguments unchanged.
     */
    internal class ResultListenerAdapter(private val listener: ResultListener) :
        ResultSource.Listener {
        override fun onResult(errorCode: Int, intent: Intent?) =
            listener.onResult(errorCode, intent)

        override fun onComplete() = listener.onComplete()
    }
}
