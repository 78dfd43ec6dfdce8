/*
 * Action bound to HANDLE_APPLICATION_ERROR that ignores its parameters and leaves all the work to
 * the host's doHandleApplicationError, returning null rather than an ActionResult.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class HandleApplicationErrorAction extends BridgeAction{

    HandleApplicationErrorAction() {
        super(ToolbarAction.HANDLE_APPLICATION_ERROR);
    }

    @Override
    public @Nullable ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        emberHost.doHandleApplicationError();
        return null;
    }

}
