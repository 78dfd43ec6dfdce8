/*
 * Action bound to REFRESH_WEBVIEW that ignores its parameters, calls the host's doRefresh and
 * returns null instead of an ActionResult.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class RefreshWebViewAction extends BridgeAction {

    RefreshWebViewAction() {
        super(ToolbarAction.REFRESH_WEBVIEW);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        emberHost.doRefresh();
        return null;
    }
}
