/*
 * Contract for view callbacks that add a node to an existing session.
 */
package commissioning

import app.controller.ViewCallbacks

interface NodeAddHandler : ViewCallbacks {

    fun addNode(sessionId: String, nodeId: String)

}
