/*
 * Contract for view callbacks that reset the current flow.
 */
package commissioning

import app.controller.ViewCallbacks

interface ResetHandler : ViewCallbacks {

    fun reset()

}
