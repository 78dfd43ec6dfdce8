/*
 * Uses the server's error text when it is present, or else a localized request-failed message with
 * a fixed code suffix.
 */
package app.ui2

import android.content.Context
import app.http.HttpException2
import com.lorvirio.alarmmobile.android.R

object ErrorMessageFormatter {

    private fun defaultErrorMessage(context: Context): String {
        return context.getString(R.string.alert_dialog_request_failed) + " (Error code: 6)"
    }

    fun getErrorMessage(httpException: HttpException2?, context: Context): String {
        // A null at any step, or an empty string, falls back to the default message.
        return httpException?.errorMessage?.serverErrorMessage?.takeIf { it.isNotEmpty() }
            ?: ErrorMessageFormatter.defaultErrorMessage(context)
    }
}
