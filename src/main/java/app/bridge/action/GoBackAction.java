/*
 * Action bound to GO_BACK that asks the host to navigate back. It ignores the parameters and the
 * transition callback, and its result is always null.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class GoBackAction extends BridgeAction {

    GoBackAction() {
        super(ToolbarAction.GO_BACK);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        emberHost.doGoBack();
        return null;
    }

}
