/*
 * Binds an error panel rooted at a ConstraintLayout with a retry button, an image and a primary
 * and a secondary text. bind resolves the four IDs in order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException with the first missing ID's resource
 * name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ErrorViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ActionButton retryButton;
    public final ImageView errorImage;
    public final TextView errorPrimaryText;
    public final TextView errorSecondaryText;

    private ErrorViewBinding(ConstraintLayout rootView, ActionButton retryButton, ImageView errorImage, TextView errorPrimaryText, TextView errorSecondaryText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorImage = errorImage;
        this.errorPrimaryText = errorPrimaryText;
        this.errorSecondaryText = errorSecondaryText;
    }
    public static ErrorViewBinding bind(View view) {
        int id;
        // retryButton is filled from the ID btnRetry and must be an ActionButton. A view of
        // another class under that ID throws ClassCastException here rather than being reported as
        // missing.
        id = ViewIds.btnRetry;
        ActionButton retryButton = ViewBindings.findChildViewById(view, id);
        if (retryButton != null) {
            id = ViewIds.errorImage;
            ImageView errorImage = ViewBindings.findChildViewById(view, id);
            if (errorImage != null) {
                id = ViewIds.errorPrimaryText;
                TextView errorPrimaryText = ViewBindings.findChildViewById(view, id);
                if (errorPrimaryText != null) {
                    id = ViewIds.errorSecondaryText;
                    TextView errorSecondaryText = ViewBindings.findChildViewById(view, id);
                    if (errorSecondaryText != null) {
                        return new ErrorViewBinding((ConstraintLayout) view, retryButton, errorImage, errorPrimaryText, errorSecondaryText);
                    }
                }
            }
        }
        // With the button and image present but the primary text absent, `id` holds
        // errorPrimaryText at this point, and the secondary text is never looked up.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
