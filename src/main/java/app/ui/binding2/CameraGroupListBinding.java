/*
 * Wraps the camera group list layout's root ConstraintLayout, giving typed access to its
 * empty-state text, recycler view and add button. Only bind is offered, so the caller inflates the
 * layout elsewhere and passes the root in. bind looks up the three children by id in order and
 * throws on the first one missing, naming its resource.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.BrandedAnimatedFloatingActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

/**
 * A view binding for the list of camera groups.
 */
public final class CameraGroupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrandedAnimatedFloatingActionButton addCameraGroupButton;

    @NonNull
    public final AlarmTextView noGroupsText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The parameter order differs from the field declaration order. The add button comes last
     * here, matching the order in which bind finds the views.
     */
    private CameraGroupListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AlarmTextView noGroupsText,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull BrandedAnimatedFloatingActionButton addCameraGroupButton) {
        this.rootView = rootView;
        this.addCameraGroupButton = addCameraGroupButton;
        this.noGroupsText = noGroupsText;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraGroupListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block to the exception below, and success returns
        // from inside it. The code after the block therefore runs only on failure.
        missingId: {
            id = R2.ViewIds.camera_group_no_groups;
            AlarmTextView noGroupsText = ViewBindings.findChildViewById(rootView, id);
            if (noGroupsText == null) {
                break missingId;
            }

            id = R2.ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The add button is found under save_camera_group_add. If it is absent, that id, not
            // the field name, appears in the error.
            id = R2.ViewIds.save_camera_group_add;
            BrandedAnimatedFloatingActionButton addCameraGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (addCameraGroupButton == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new CameraGroupListBinding((ConstraintLayout) rootView, noGroupsText, recyclerView, addCameraGroupButton);
        }
        // For example, if recycler_view is missing, id keeps R2.ViewIds.recycler_view from the
        // second lookup and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
