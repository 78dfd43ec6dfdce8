/*
 * Binds the welbenor_card_active_session_view layout: two AlarmTextView children, plus a nested
 * PermissionErrorBinding built from the child with id permission_error_view. inflate creates the
 * layout detached, attaches it if asked, then calls bind. bind throws naming the first required id
 * it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.ui.binding.PermissionErrorBinding;

public final class EldaNixBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView buttonDescription;

    @NonNull
    public final AlarmTextView buttonTitle;

    /**
     * Holds a binding wrapped around the child view, not the view itself.
     */
    @NonNull
    public final PermissionErrorBinding permissionError;

    private EldaNixBinding2(@NonNull ConstraintLayout root, @NonNull AlarmTextView buttonDescription,
            @NonNull AlarmTextView buttonTitle, @NonNull PermissionErrorBinding permissionError) {
        this.root = root;
        this.buttonDescription = buttonDescription;
        this.buttonTitle = buttonTitle;
        this.permissionError = permissionError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EldaNixBinding2 bind(@NonNull View view) {
        // Overwritten before each lookup so that the error below names the view that was missing.
        int id;
        id = app.resources2.R2.ViewIds.welbenor_card_button_description;
        AlarmTextView buttonDescription = ViewBindings.findChildViewById(view, id);
        if (buttonDescription != null) {
            id = app.resources2.R2.ViewIds.welbenor_card_button_title;
            AlarmTextView buttonTitle = ViewBindings.findChildViewById(view, id);
            if (buttonTitle != null) {
                id = app.resources2.R2.ViewIds.permission_error_view;
                // Fetched as a plain View because only its presence is checked here; its contents
                // are handed to PermissionErrorBinding.bind.
                View permissionError = ViewBindings.findChildViewById(view, id);
                if (permissionError != null) {
                    // Runs only after the child was found, so a missing child reports
                    // permission_error_view in the message below.
                    PermissionErrorBinding permissionErrorBinding = PermissionErrorBinding.bind(permissionError);
                    return new EldaNixBinding2((ConstraintLayout) view, buttonDescription, buttonTitle, permissionErrorBinding);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static EldaNixBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the return value the inflated root rather than parent, and bind
        // needs that root.
        View root = inflater.inflate(app.resources2.R2.LayoutIds.welbenor_card_active_session_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
