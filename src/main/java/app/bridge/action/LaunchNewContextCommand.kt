/*
 * Bridge command that reads "emberId" and "url" from the payload and passes both to the host's
 * launchNewContext. A null payload sends both as null. A payload missing either key throws
 * JSONException before the host is called.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONException
import org.json.JSONObject

class LaunchNewContextCommand : BridgeAction(ToolbarAction.LAUNCH_NEW_CONTEXT) {

    companion object

    @Override
    @Throws(JSONException::class)
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {

        val i = data?.getInt("emberId")
        val strUrl = data?.getString("url")
        javaScriptInterface?.launchNewContext(i, strUrl)
        return null
    }
}
