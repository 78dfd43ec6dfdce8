package webservice

import com.lorvirio.alarmmobile.android.feature.video.sdm.ErrorResult

/**
 * A screen that hears of its web requests' failures: an error message it may handle itself
 * (true when handled), a failed request's result, and a dialog cancelled by its request code.
 */
interface WebServiceListener {
    fun handleError(message: String?): Boolean

    fun onRequestFailed(result: ErrorResult)

    fun onDialogCancelled(requestCode: Int)
}
