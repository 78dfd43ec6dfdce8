/*
 * Binds an inflated fences layout and exposes its button, list and info text, plus the root a
 * second time under the field layout. bind must be given a root that is already inflated, because
 * the class has no inflate method. The three required children are looked up in order. The first
 * child that is missing raises a NullPointerException naming its resource, and nothing is
 * returned.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

public final class FencesLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AlarmButton createLoginButton;

    @NonNull
    public final RecyclerView fencesRecyclerView;

    @NonNull
    public final AlarmTextView locationInfoText;

    private FencesLayoutBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout layout,
            @NonNull AlarmButton createLoginButton, @NonNull RecyclerView fencesRecyclerView,
            @NonNull AlarmTextView locationInfoText) {
        this.root = root;
        this.layout = layout;
        this.createLoginButton = createLoginButton;
        this.fencesRecyclerView = fencesRecyclerView;
        this.locationInfoText = locationInfoText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FencesLayoutBinding bind(@NonNull View rootView) {
        // The root itself is cast and kept as layout, so getRoot() and layout refer to the same
        // ConstraintLayout object. A root of another type fails here, before any child lookup.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        missingId: {
            id = ViewIds.create_login_button;
            AlarmButton createLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (createLoginButton != null) {
                id = ViewIds.fences_recycler_view;
                RecyclerView fencesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (fencesRecyclerView != null) {
                    id = ViewIds.location_info_text;
                    AlarmTextView locationInfoText = ViewBindings.findChildViewById(rootView, id);
                    if (locationInfoText != null) {
                        // The same object is passed for root and layout, so changes made through
                        // either field act on one view.
                        return new FencesLayoutBinding((ConstraintLayout) rootView, layout, createLoginButton, fencesRecyclerView, locationInfoText);
                    }
                }
            }
            // Reached only after a null lookup; id still holds the ID of the first view that was
            // not found.
            break missingId;
        }
        // Converts the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
