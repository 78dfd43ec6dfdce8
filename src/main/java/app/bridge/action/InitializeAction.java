/*
 * Action bound to INITIALIZE that passes two required strings from the parameters to the host's
 * initializeBridgeProperties.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class InitializeAction extends BridgeAction {

    InitializeAction() {
        super(ToolbarAction.INITIALIZE);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        try {
            // getString throws JSONException when either key is absent. A missing key therefore
            // skips the host call, and the exception message becomes the failure result.
            emberHost.initializeBridgeProperties(parameters.getString("promiseResolvePath"), parameters.getString("promiseResolveDataReplaceTemplate"));
        } catch (JSONException ex) {
            return ActionResult.failure(ex.getMessage());
        }
        return ActionResult.success(null);
    }

}
