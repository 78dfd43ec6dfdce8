/*
 * Turns the page's toolbar description into a ToolbarCollection and installs it on the host. Each
 * JSON entry becomes a ToolbarButton whose click runs its action path as JavaScript in the web
 * view. Back, cancel and add buttons are pulled out into separate listeners, and the rest are kept
 * as ordinary buttons. On null parameters or any JSONException the host gets an empty collection
 * and an error is returned, so a failed update never leaves the old buttons in place.
 */
package app.bridge.action;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.toolbar.ActionResult;
import app.toolbar.ToolbarAction;
import app.toolbar.ToolbarButton;
import app.toolbar.ToolbarCollection;
import app.toolbar.TransitionCallback;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.webview.bridge.WebViewHost;

public class SetToolbarButtonsAction extends BridgeAction {

    SetToolbarButtonsAction() {
        super(ToolbarAction.SET_TOOLBAR_BUTTONS);
    }

    /**
     * The listener reads the action path when clicked, not when built, and passes it unchanged to
     * executeJavaScriptCode.
     */
    private static View.OnClickListener createClickListener(final WebViewHost emberHost, final ToolbarButton button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emberHost.executeJavaScriptCode(button.getActionPath());
            }
        };
    }

    @Override
    public @Nullable
    ActionResult execute(@NonNull final WebViewHost emberHost, @Nullable JSONObject parameters, TransitionCallback contextTransitionCallback) {
        // An empty collection is installed before the error is returned, so the previous buttons
        // are removed even though no data arrived.
        if (parameters == null) {
            emberHost.setToolbarButtons(new ToolbarCollection());
            return createError("No toolbar collection data.");
        }
        // The parameterDat should look like this:
        /*
         {
            backButtons: [{}, ...],
            contextButtons: [{}, ...]
         }
         */

        try {
            // optJSONArray gives null for a missing or non-array key, and each loop below is
            // skipped on null, so either list may be left out.
            JSONArray backButtonArray = parameters.optJSONArray("backButtons");
            JSONArray contextButtonArray = parameters.optJSONArray("contextButtons");

            ArrayList<ToolbarButton> currentButtons = new ArrayList<>();

            // These stay null unless a matching button is found, and are then passed to
            // ToolbarCollection as null.
            Runnable backClickListener = null;
            View.OnClickListener cancelClickListener = null;
            View.OnClickListener addClickListener = null;

            if (backButtonArray != null) {
                for (int i = 0; i < backButtonArray.length(); i++) {
                    // getJSONObject throws JSONException for an entry that is not an object. That
                    // jumps to the catch and discards every button parsed so far.
                    JSONObject buttonData = backButtonArray.getJSONObject(i);
                    if (buttonData == null) {
                        Logger2.logDebug("Back toolbar button not defined in an array.");
                    } else {
                        final ToolbarButton button = new ToolbarButton(buttonData);
                        // The listener is set before the button is classified, so cancel and add
                        // buttons can reuse it through getClickListener.
                        button.setClickListener(createClickListener(emberHost, button));

                        // When several back buttons appear, the last one wins. A back button with
                        // an empty action path resets the listener to null, dropping any earlier
                        // one.
                        if (button.isBack()) {
                            if (StringUtils.isNullOrEmpty(button.getActionPath())) {
                                backClickListener = null;
                            } else {
                                backClickListener = new Runnable() {
                                    @Override
                                    public void run() {
                                        emberHost.executeJavaScriptCode(button.getActionPath());
                                    }
                                };
                            }
                        } else if (button.isCancel()) {
                            cancelClickListener = button.getClickListener();
                        } else {
                            currentButtons.add(button);
                        }
                    }
                }
            }

            // Reverse iteration means that contextButtons [A, B, C] with no add button are
            // appended as C, B, A after the ordinary back-array buttons. If two add buttons exist,
            // the one earlier in the array is processed last, so its listener is kept.
            if (contextButtonArray != null) {
                // Context buttons are added in reverse order.
                for (int i = contextButtonArray.length() - 1; i >= 0; i--) {
                    JSONObject buttonData = contextButtonArray.getJSONObject(i);
                    if (buttonData == null) {
                        Logger2.logDebug("Context toolbar button not defined in an array.");
                    } else {
                        final ToolbarButton button = new ToolbarButton(buttonData);
                        button.setClickListener(createClickListener(emberHost, button));

                        if (button.isAdd()) {
                            addClickListener = button.getClickListener();
                        } else {
                            currentButtons.add(button);
                        }
                    }
                }
            }

            // On success the method returns null, not an ActionResult.
            emberHost.setToolbarButtons(new ToolbarCollection(currentButtons, backClickListener, cancelClickListener, addClickListener));
            return null;
        } catch (JSONException ex) {
            Logger2.logDebugThrowable(ex, "Error while setting up toolbar buttons.");
            emberHost.setToolbarButtons(new ToolbarCollection());
            return createError("Error while setting up toolbar buttons." + ex.getMessage());
        }
    }
}
