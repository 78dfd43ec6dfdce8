/*
 * Bridge command that ignores the payload and asks the host to enable push notifications with the
 * completion callback. It returns a non-null success result that wraps that callback.
 */
package app.bridge.action

import app.toolbar.ActionResult
import app.toolbar.ToolbarAction
import app.toolbar.TransitionCallback
import app.webview.bridge.WebViewHost
import org.json.JSONObject

class EnablePushNotificationsCommand : BridgeAction(ToolbarAction.ENABLE_PUSH_NOTIFICATIONS) {

    @Override
    override fun execute(javaScriptInterface: WebViewHost, data: JSONObject?,
                         completion: TransitionCallback?): ActionResult {

        javaScriptInterface.enablePushNotifications(completion)
        return ActionResult.success(completion)
    }
}
