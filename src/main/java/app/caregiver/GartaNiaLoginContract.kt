package app.caregiver

import app.controller.ViewCallbacks

/**
 * Checks whether a login name (an e-mail address when a login is added) may be linked to a care
 * receiver; the validation response reaches the presenter through its dispatcher.
 */
interface GartaNiaLoginContract : ViewCallbacks {
    fun requestLoginValidation(emailAddress: String)

    fun requestValidation(loginName: String)
}
