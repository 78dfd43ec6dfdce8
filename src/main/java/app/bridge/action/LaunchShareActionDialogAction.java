/*
 * Action bound to LAUNCH_SHARE_ACTION_DIALOG that builds a plain-text share intent from the
 * parameters and asks the host to launch it under a localized chooser title.
 */
package app.bridge.action;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.intent.IntentUtils;
import app.resources2.StringResources;
import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

import org.json.JSONObject;

public class LaunchShareActionDialogAction extends BridgeAction {

    LaunchShareActionDialogAction() {
        super(ToolbarAction.LAUNCH_SHARE_ACTION_DIALOG);
    }

    @Override
    public @Nullable ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        // optString yields an empty string for a missing key, so an absent subject or message
        // still produces an intent rather than an error.
        String subject = parameters.optString("subject");
        String message = parameters.optString("message");

        Intent shareIntent = IntentUtils.createShareTextIntent(message);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The chooser title is a string resource looked up through the host's Context.
        emberHost.launchNativeAction(shareIntent, emberHost.getContext().getString(StringResources.share_usercode_via));

        return null;
    }

}
