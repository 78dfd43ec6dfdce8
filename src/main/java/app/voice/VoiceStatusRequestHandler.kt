/*
 * Declares the contact-list request for voice controllers.
 */
package app.voice

import app.controller.ViewCallbacks

interface VoiceStatusRequestHandler: ViewCallbacks {
    fun requestContactList()
}
