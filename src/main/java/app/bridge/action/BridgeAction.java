/*
 * Base type for the actions a web page can request through the bridge. Each subclass binds itself
 * to one ToolbarAction in its constructor and implements execute against a WebViewHost. The bound
 * feature supplies the error text from createError and answers both enabled checks.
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

public abstract class BridgeAction {
    private final ToolbarAction featureEnum;

    protected BridgeAction(@NonNull ToolbarAction featureEnum) {
        this.featureEnum = featureEnum;
    }

    /**
     * Package-private helper for subclasses that appends the bound feature, so a failure message
     * names the action: createError("Bad data") gives "Bad data in featureEnum=" followed by the
     * feature's string form.
     */
    ActionResult createError(String message) {
        return ActionResult.failure(message + " in featureEnum=" + getFeatureEnum());
    }

    /**
     * Executes the action on the given WebViewHost.
     */
    public abstract @Nullable ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) throws JSONException;

    public ToolbarAction getFeatureEnum() {
        return this.featureEnum;
    }

    public boolean isNativeEnabled() {
        return featureEnum.isSupported();
    }

    public boolean isWebEnabled() {
        return featureEnum.requiresNonNullData();
    }

}
