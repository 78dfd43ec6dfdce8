/*
 * Declares the arming call that ArmingRequestProcessor implements alongside ViewCallbacks.
 */
package arming

import app.controller.ViewCallbacks

interface ArmingRequests : ViewCallbacks {

    fun armPartitions(customerId: Int, partitionIds: ArrayList<Int>?, comingFrom: String?)
}
