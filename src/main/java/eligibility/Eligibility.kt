/*
 * Reports a response as eligible only when it implements Eligible and that check says so.
 */
package eligibility

import app.webservice.coroutine.ResponseBase

fun ResponseBase.isEligible(): Boolean {
    // After the smart cast the member Eligible.isEligible wins over this extension, so the call
    // does not recurse.
    return this is Eligible && this.isEligible()
}
