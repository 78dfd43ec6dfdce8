/*
 * Binds a LinearLayout holding a close image and a message text; bind checks both and throws
 * naming the first missing ID.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView eventMessage;

    private EventMessageBinding(LinearLayout rootView, ImageView closeButton, TextView eventMessage) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.eventMessage = eventMessage;
    }
    public static EventMessageBinding bind(View view) {
        int id;
        id = ViewIds.close_button;
        // Looked up first, so if both views are absent the error names close_button.
        ImageView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = ViewIds.event_message;
            TextView eventMessage = ViewBindings.findChildViewById(view, id);
            if (eventMessage != null) {
                return new EventMessageBinding((LinearLayout) view, closeButton, eventMessage);
            }
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
