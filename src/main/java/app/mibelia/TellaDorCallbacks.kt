/*
 * Adds extras handling and typed response display to the error callbacks.
 */
package app.mibelia

import android.os.Bundle
import app.webservice.coroutine.ResponseBase

interface TellaDorCallbacks : TellaDorErrorCallbacks {
    fun handleExtras(extraData: Bundle)

    fun <T : ResponseBase> showResponse(response: T, extraData: Bundle)
}
