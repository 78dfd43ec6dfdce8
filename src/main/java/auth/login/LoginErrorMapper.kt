/*
 * Maps a numeric login result code to an ErrorModel carrying a title string resource; any code
 * other than 4 or 1, including 0 or negatives, gets the generic login error.
 */
package auth.login

import app.resources2.StringResources
import error.ErrorModel

class LoginErrorMapper {
    fun toLoginError(loginResult: Int): ErrorModel {
        // Result codes 4 and 1 map to the credential and passcode messages.
        val titleResource: Int = if (loginResult == 4) {
            StringResources.login_dialog_bad_credentials
        } else if (loginResult == 1) {
            StringResources.passcode_login_dialog_bad_credentials
        } else {
            StringResources.login_dialog_error
        }
        return ErrorModel(titleResource)
    }
}
