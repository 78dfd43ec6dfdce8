/*
 * Bridge command that ignores the payload and asks the host to open the contacts picker, handing
 * it the completion callback. It returns null instead of an ActionResult.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class LaunchContactsPickerCommand : BridgeAction(ToolbarAction.LAUNCH_CONTACTS_PICKER_SCREEN) {

    companion object

    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult? {

        javaScriptInterface.launchContactsPicker(completion)
        return null
    }
}
