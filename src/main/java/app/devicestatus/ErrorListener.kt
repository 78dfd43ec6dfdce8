/*
 * Single-method callback that receives an AuthFailureReason when an error is reported.
 */
package app.devicestatus

import app.permission4.AuthFailureReason

interface ErrorListener {
    fun onError(errorType: AuthFailureReason)
}
