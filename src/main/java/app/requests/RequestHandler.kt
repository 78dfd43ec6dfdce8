/*
 * An empty interface that extends ViewCallbacks and declares no members of its own.
 */
package app.requests

import app.controller.ViewCallbacks

interface RequestHandler : ViewCallbacks {
}
