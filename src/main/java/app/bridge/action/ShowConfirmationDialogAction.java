/*
 * Builds a non-cancelable native dialog from the page's title, message and button list, and hands
 * the builder to the host to show. Title and message are parsed as HTML. Each button's kind picks
 * its dialog slot, and its action path is stored in a Bundle under that slot number. This lets
 * whatever handles the dialog's result find the JavaScript for the pressed button.
 */
package app.bridge.action;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew;

import org.json.JSONArray;
import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.ToolbarButton;
import app.toolbar.TransitionCallback;
import app.webview.bridge.WebViewHost;

public class ShowConfirmationDialogAction extends BridgeAction {

    ShowConfirmationDialogAction() {
        super(ToolbarAction.SHOW_CONFIRMATION_DIALOG);
    }

    @Override
    public @Nullable
    ActionResult execute(@NonNull WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        JSONArray buttons = parameters.optJSONArray("buttons");

        // The button list is checked first because the dialog is built non-cancelable.
        if (buttons == null) {
            return createError("No buttons defined for confirmation modal; cannot show native modal because it would block UI.");
        }

        String title = parameters.optString("title");
        String message = parameters.optString("message");

        TextView text = new TextView(emberHost.getContext());
        text.setText(Html.fromHtml(message));

        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder builder = new AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(emberHost.getDialogListenerTag(), 0)
                .setTitleString(Html.fromHtml(title))
                .setMessageString(Html.fromHtml(message))
                .setCancelable(false);
        Bundle args = new Bundle();

        for (int i = 0; i < buttons.length(); i++) {
            JSONObject obj = buttons.optJSONObject(i);
            // optJSONObject gives null for a non-object entry. Any such entry aborts before the
            // dialog is shown, and the partly built builder is dropped.
            if (obj == null) {
                return createError("Confirmation modal button was not defined properly; cannot show native modal because it would hinder functionality.");
            }

            String key;
            ToolbarButton button = new ToolbarButton(obj);

            // The key is the dialog button slot: 0 negative, 1 positive, 2 neutral.
            if (button.isCancel()) {
                builder.setNegativeButtonText(button.getText());
                key = String.valueOf(0);
            } else if (button.isConfirm()) {
                builder.setPositiveButtonText(button.getText());
                key = String.valueOf(1);
            } else {
                builder.setNeutralButtonText(button.getText());
                key = String.valueOf(2);
            }

            // Two buttons of the same kind share a key, so the later one overwrites the earlier
            // action path. For example, two cancel buttons leave only the second's path under "0".
            args.putString(key, button.getActionPath());
        }
        builder.setArguments(args);
        emberHost.showConfirmationDialog(builder);
        return null;
    }


}
