/*
 * Binds the seasonal_overlay_activity layout, whose root is a CoordinatorLayout, to its
 * FrameLayout and MaterialToolbar children. Either inflate overload builds the view hierarchy and
 * hands it to bind. bind looks up the children by ID and throws an exception naming the first one
 * absent. coordinatorLayout is the root under a second name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class LordaNixBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private LordaNixBinding(@NonNull CoordinatorLayout root, @NonNull FrameLayout frameLayout, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root is not given layout parameters
     * from any parent.
     */
    @NonNull
    public static LordaNixBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LordaNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that bind always receives the layout's root rather
        // than the parent. If attachToParent is true and parent is null, addView fails with
        // NullPointerException.
        View root = inflater.inflate(R.layout.seasonal_overlay_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LordaNixBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The cast runs between the two lookups. If the root has the wrong type and
            // frame_layout is present, ClassCastException is thrown before toolbar is ever
            // checked.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new LordaNixBinding((CoordinatorLayout) rootView, frameLayout,
                    coordinatorLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
