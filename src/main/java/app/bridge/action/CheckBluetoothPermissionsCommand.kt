/*
 * Bridge command that reads the integer "permissionToCheck" from the payload and maps it with
 * AdvertisingMode.fromValue. It asks the host to check that Bluetooth permission only when the
 * mapped mode is known. It always returns success(false).
 */
package app.bridge.action

import app.bluetooth2.AdvertisingMode
import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONException
import org.json.JSONObject

class CheckBluetoothPermissionsCommand : BridgeAction(ToolbarAction.CHECK_BLUETOOTH_PERMISSIONS) {

    companion object

    @Override
    @Throws(JSONException::class)
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {

        val permissionT = data?.let {
            AdvertisingMode.fromValue(it.getInt("permissionToCheck"))
        }

        // A null payload, or a value that maps to UNKNOWN, skips the host call but still reports
        // success.
        if (permissionT != null && permissionT != AdvertisingMode.UNKNOWN) {
            javaScriptInterface.checkBluetoothPermissions(permissionT, completion)
        }

        return ActionResult.success(false)
    }
}
