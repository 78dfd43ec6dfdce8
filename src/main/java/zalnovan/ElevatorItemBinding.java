/*
 * Binds the elevator_item layout: a ConstraintLayout root with an icon container, name and status
 * text and a status icon, each found by id. inflate builds the view and passes it to bind, which
 * checks every child in turn and stops at the first missing one. Callers may also call bind
 * directly on a view they inflated themselves.
 */
package zalnovan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.elevator.resources.ElevatorLayouts;
import app.elevator.resources.ElevatorViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Reference layout file: elevator_item
 */
public final class ElevatorItemBinding
        implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found under the elevator_icon_status id, not under a name that matches the field.
     */
    @NonNull
    public final FrameLayout iconContainer;

    @NonNull
    public final AlarmTextView nameText;

    @NonNull
    public final AlarmTextView statusText;

    @NonNull
    public final ImageView statusIcon;

    private ElevatorItemBinding(@NonNull final ConstraintLayout rootView, @NonNull final FrameLayout iconContainer, @NonNull final AlarmTextView nameText, @NonNull final AlarmTextView statusText, @NonNull final ImageView statusIcon) {
        this.rootLayout = rootView;
        this.iconContainer = iconContainer;
        this.nameText = nameText;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static ElevatorItemBinding bind(@NonNull final View rootView) {

        // Each lookup throws NullPointerException with the id's resource name when the child is
        // missing, so no binding has a null field.
        final FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevator_icon_status);
        if (iconContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevator_icon_status)));
        }

        final AlarmTextView nameText = (AlarmTextView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevator_name);
        if (nameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevator_name)));
        }

        final AlarmTextView statusText = (AlarmTextView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.elevator_status_text);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.elevator_status_text)));
        }

        final ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, ElevatorViewIds.status_icon);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(ElevatorViewIds.status_icon)));
        }
        // The cast throws ClassCastException when the root is not a ConstraintLayout.
        return new ElevatorItemBinding((ConstraintLayout) rootView, iconContainer, nameText, statusText, statusIcon);
    }

    @NonNull
    public static ElevatorItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent until it is added
        // somewhere.
        return ElevatorItemBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ElevatorItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater never attaches the view, so it returns the new root rather than parent;
        // parent still supplies layout params.
        final View root = inflater.inflate(ElevatorLayouts.elevator_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws.
            parent.addView(root);
        }
        return ElevatorItemBinding.bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same root view that bind received.
        return rootLayout;
    }

}
