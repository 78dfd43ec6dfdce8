/*
 * Action bound to SET_TITLE that copies the title string from the parameters to the host and
 * returns null.
 */
package app.bridge.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class SetTitleAction extends BridgeAction {

    SetTitleAction() {
        super(ToolbarAction.SET_TITLE);
    }

    @Override
    public ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        // optString gives an empty string when the key is missing, so a missing title is passed on
        // as empty rather than failing.
        emberHost.setTitle(parameters.optString("title"));
        return null;
    }

}
