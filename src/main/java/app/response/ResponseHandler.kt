/*
 * Routes each result by its count: zero calls onSuccess, any other value calls onFailure. Text and
 * throwable callbacks do nothing.
 */
package app.response

import android.os.Bundle
import app.geofence.Counter
import app.security.ResultCallback

abstract class ResponseHandler<T : Counter> : ResultCallback<T> {
    protected abstract fun onSuccess(response: T)
    protected abstract fun onFailure(response: T)

    /**
     * Starts as an empty Bundle; replace it before the result arrives so that onSuccess forwards
     * the intended data.
     */
    var extras = Bundle()

    override fun onResult(response: T) {
        if (response.count == 0) {
            onSuccess(response)
        } else {
            onFailure(response)
        }
    }

    override fun onText(outageMessage: String) {}
    override fun onFailure(throwable: Throwable) {}

    companion object
}
