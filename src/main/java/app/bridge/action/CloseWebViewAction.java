/*
 * Action bound to CLOSE_WEB_VIEW that hands the raw, possibly null, parameters to the host's
 * doCloseWebView and returns null instead of an ActionResult.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class CloseWebViewAction extends BridgeAction {

    CloseWebViewAction() {
        super(ToolbarAction.CLOSE_WEB_VIEW);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        emberHost.doCloseWebView(parameters);
        return null;
    }

}
