/*
 * Gives typed access to seven required views of a ConstraintLayout root: three ShapeableImageView
 * children and four AlarmTextView children. Callers inflate the layout themselves and pass its
 * root to bind. bind looks up each child in a fixed order, throws naming the first one missing,
 * and otherwise builds the holder. Every field is final and is set only by the private
 * constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class IncomingCallBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShapeableImageView acceptButton;

    @NonNull
    public final AlarmTextView acceptText;

    @NonNull
    public final AlarmTextView callInfoText;

    @NonNull
    public final AlarmTextView callerName;

    @NonNull
    public final ShapeableImageView callerPhoto;

    @NonNull
    public final AlarmTextView declineText;

    @NonNull
    public final ShapeableImageView rejectButton;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private IncomingCallBinding2(@NonNull ConstraintLayout root, @NonNull ShapeableImageView acceptButton,
            @NonNull AlarmTextView acceptText, @NonNull AlarmTextView callInfoText,
            @NonNull AlarmTextView callerName, @NonNull ShapeableImageView callerPhoto,
            @NonNull AlarmTextView declineText, @NonNull ShapeableImageView rejectButton) {
        this.root = root;
        this.acceptButton = acceptButton;
        this.acceptText = acceptText;
        this.callInfoText = callInfoText;
        this.callerName = callerName;
        this.callerPhoto = callerPhoto;
        this.declineText = declineText;
        this.rejectButton = rejectButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static IncomingCallBinding2 bind(@NonNull View view) {
        // Tracks the id being looked up; after a failed check it still names the missing view.
        int id;
        id = app.resources2.R2.ViewIds.accept_button;
        // findChildViewById skips view itself and returns null when nothing matches. A match of
        // another class fails with ClassCastException at this assignment instead.
        ShapeableImageView acceptButton = ViewBindings.findChildViewById(view, id);
        if (acceptButton != null) {
            id = app.resources2.R2.ViewIds.accept_text;
            AlarmTextView acceptText = ViewBindings.findChildViewById(view, id);
            if (acceptText != null) {
                id = app.resources2.R2.ViewIds.call_info_text;
                AlarmTextView callInfoText = ViewBindings.findChildViewById(view, id);
                if (callInfoText != null) {
                    id = app.resources2.R2.ViewIds.caller_name;
                    AlarmTextView callerName = ViewBindings.findChildViewById(view, id);
                    if (callerName != null) {
                        id = app.resources2.R2.ViewIds.caller_photo;
                        ShapeableImageView callerPhoto = ViewBindings.findChildViewById(view, id);
                        if (callerPhoto != null) {
                            id = app.resources2.R2.ViewIds.decline_text;
                            AlarmTextView declineText = ViewBindings.findChildViewById(view, id);
                            if (declineText != null) {
                                id = app.resources2.R2.ViewIds.reject_button;
                                ShapeableImageView rejectButton = ViewBindings.findChildViewById(view, id);
                                if (rejectButton != null) {
                                    // The root cast assumes a ConstraintLayout and is reached only
                                    // when all seven lookups succeeded.
                                    return new IncomingCallBinding2((ConstraintLayout) view, acceptButton, acceptText,
                                            callInfoText, callerName, callerPhoto, declineText, rejectButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if accept_button and accept_text are found but call_info_text is not, id
        // equals call_info_text, and getResourceName turns it into the full resource name quoted
        // in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
