/*
 * Receives each call status change together with the call's current details.
 */
package app.call

import com.elnorel.sdk.call.rest.CallDetails
import com.elnorel.sdk.call.rest.CallStatus

interface CallStatusListener {
  fun onCallStatusChanged(status: CallStatus, details: CallDetails)
}
