/*
 * Contract for view callbacks that act on one node of a fabric in a session.
 */
package commissioning

import app.controller.ViewCallbacks

interface FabricNodeCommissioner : ViewCallbacks {

    fun commissionNode(sessionId: String, fabricId: String, nodeId: String)

}
