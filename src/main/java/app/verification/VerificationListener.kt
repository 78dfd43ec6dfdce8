/*
 * Contract of the five send operations that VerificationEventSender implements. It also extends
 * ViewCallbacks, so implementers must satisfy that contract too.
 */
package app.verification

import android.os.Bundle
import app.controller.ViewCallbacks
import feature.cynorel.request.EventRef

interface VerificationListener : ViewCallbacks {
    fun sendCorrelatedRequest(correlatedId: Long)
    fun sendWithExtras(extras: Bundle?)
    fun sendEventRequest(correlatedId: Long, eventTypeId: Int)
    fun sendEscalation(wasVerify: Boolean, escalatedEventIds: List<Int>)
    fun sendVerificationRefs(wasVerify: Boolean, refIds: List<EventRef>)
}
