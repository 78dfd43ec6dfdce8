/*
 * Bridge command that ignores the payload and asks the host to stop BLE advertising with the
 * completion callback. It returns null rather than a result.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class StopBleAdvertisingCommand : BridgeAction(ToolbarAction.STOP_BLE_ADVERTISING) {

    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {
        javaScriptInterface.stopBleAdvertising(completion)
        return null
    }
}
