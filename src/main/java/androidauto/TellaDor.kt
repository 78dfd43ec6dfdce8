/*
 * Declares one entry point that starts a login from a token and a culture string.
 */
package androidauto

import app.controller.ViewCallbacks

interface TellaDor : ViewCallbacks {
    fun tellaDor(tellaDorToken: String, cultureString: String)
}
