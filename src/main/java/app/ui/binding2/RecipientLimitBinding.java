/*
 * Binds a ConstraintLayout-rooted layout to its single recipient-limit message view, found by id
 * in bind. With one view there is no labeled block: a missing view throws at once with its
 * resource name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class RecipientLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView limitReachedMessage;

    private RecipientLimitBinding(@NonNull final ConstraintLayout root,
                                  @NonNull final AlarmTextView limitReachedMessage) {
        this.root = root;
        this.limitReachedMessage = limitReachedMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecipientLimitBinding bind(@NonNull View rootView) {
        // Worked path: if recipient_limit_reached_message is absent below rootView,
        // findChildViewById returns null, getResourceName gives its full name, and no instance is
        // created; otherwise the root cast runs and may throw ClassCastException for a root of
        // another type.
        int id = R2.ViewIds.recipient_limit_reached_message;
        AlarmTextView limitReachedMessage = ViewBindings.findChildViewById(rootView, id);
        if (limitReachedMessage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecipientLimitBinding((ConstraintLayout) rootView, limitReachedMessage);
    }
}
