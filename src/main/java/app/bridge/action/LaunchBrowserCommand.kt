/*
 * Bridge command that reads "url" from the payload and asks the host to open it in a browser. A
 * null payload passes null, and a payload without "url" makes getString throw JSONException.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONException
import org.json.JSONObject

class LaunchBrowserCommand : BridgeAction(ToolbarAction.LAUNCH_BROWSER) {

    companion object

    @Override
    @Throws(JSONException::class)
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {
        val strUrl = data?.getString("url")
        javaScriptInterface.launchBrowser(strUrl)
        return null
    }
}
