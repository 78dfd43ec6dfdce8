/*
 * Bridge command that passes the payload, which may be null, to the host's close routine and
 * returns null instead of an ActionResult.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class CloseWebViewCommand : BridgeAction(ToolbarAction.CLOSE_WEB_VIEW_V2) {
    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {
        javaScriptInterface.doCloseWebView(data)
        return null
    }
}
