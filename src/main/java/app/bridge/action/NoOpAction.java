/*
 * Action bound to NO_ACTION. Its execute never touches the host and always reports failure through
 * createError, so a request for this feature is answered with an error naming it.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class NoOpAction extends BridgeAction {

    NoOpAction() {
        super(ToolbarAction.NO_ACTION);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        return createError("Attempted to trigger NoAction.");
    }

}
