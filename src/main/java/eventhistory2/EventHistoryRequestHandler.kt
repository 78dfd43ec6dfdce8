/*
 * Marker interface that adds no members to ViewCallbacks; EventHistoryNetwork implements it.
 */
package eventhistory2

import app.controller.ViewCallbacks

interface EventHistoryRequestHandler: ViewCallbacks {
}
