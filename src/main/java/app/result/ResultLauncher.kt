/*
 * Starts the asynchronous security provider install from Google Play services and reports its
 * outcome to a ResultListener through an internal adapter. A successful install calls onComplete.
 * A failed one calls onResult with the error code and the optional intent.
 */
package app.result

import android.content.Context
import android.content.Intent

import com.google.android.gms.security.ProviderInstaller as ResultSource

class ResultLauncher {
    fun launch(context: Context, listener: ResultListener) {
        ResultSource.installIfNeededAsync(context, ResultListenerAdapter(listener))
    }

    internal class ResultListenerAdapter(private val listener: ResultListener) :
        ResultSource.ProviderInstallListener {
        override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) =
            listener.onResult(errorCode, intent)

        override fun onProviderInstalled() = listener.onComplete()
    }
}
