/*
 * Wraps an inflated view tree that has a ConstraintLayout root and one required text child.
 * inflate builds the tree from its layout, adds it to a parent only when asked, and then hands the
 * root to bind. bind finds the text child, casts the root and returns an object that holds both
 * references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * DistanceOptionItemBinding is a ViewBinding class that contains
 * references to the views defined in layout distance_option_item_layout.xml
 * for easier access when using ViewBindings
 */
public final class DistanceOptionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AlarmTextView distanceText;

    /**
     * Private, so instances come only from bind, which has already checked that both views exist
     * and that the root has the right type.
     */
    private DistanceOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmTextView distanceText) {
        this.rootView = rootView;
        this.distanceText = distanceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToParent set to false lets the parent supply layout params without
     * attaching the view; addView then attaches it only when asked, and bind runs either way. When
     * attachToParent is true, parent must not be null, because it is dereferenced.
     */
    @NonNull
    public static DistanceOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.layout.distance_option_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DistanceOptionItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself. A missing child
        // becomes a NullPointerException that names the full resource name. A root that is not a
        // ConstraintLayout fails the cast at the return.
        int id = R2.id.distance_text;
        AlarmTextView distanceText = ViewBindings.findChildViewById(rootView, id);
        if (distanceText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new DistanceOptionItemBinding((ConstraintLayout) rootView, distanceText);
    }
}
