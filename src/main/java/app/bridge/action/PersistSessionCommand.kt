/*
 * Bridge command that ignores both the payload and the callback, asks the host to persist the app
 * session and returns null.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class PersistSessionCommand : BridgeAction(ToolbarAction.PERSIST_SESSION) {
    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {
        javaScriptInterface.persistAppSession()
        return null
    }
}
