/*
 * Bridge command that passes the payload's optional "message" to the host's terminateAppSession
 * and returns null. Unlike getString, optString does not throw when the key is absent, and a null
 * payload passes null.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class TerminateAppSessionCommand : BridgeAction(ToolbarAction.TERMINATE_APP_SESSION) {

    companion object

    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {

        val message = data?.optString("message")
        javaScriptInterface.terminateAppSession(message)
        return null
    }
}
