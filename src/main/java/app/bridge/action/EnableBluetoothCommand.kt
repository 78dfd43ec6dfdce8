/*
 * Bridge command that ignores the payload and asks the host to enable Bluetooth with the
 * completion callback. It returns a success result that wraps the same callback.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class EnableBluetoothCommand : BridgeAction(ToolbarAction.ENABLE_BLUETOOTH) {

    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {

        javaScriptInterface.enableBluetooth(completion)
        return ActionResult.success(completion)
    }
}
