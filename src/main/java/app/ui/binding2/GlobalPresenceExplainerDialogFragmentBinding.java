/*
 * Exposes the title, description, image and image guideline of an explainer dialog layout. Callers
 * without a parent use the one-argument inflate, which delegates with a null parent and no attach.
 * Both paths end in bind, which looks up the four views and throws a NullPointerException naming
 * the first missing id. Otherwise bind returns a binding over the ConstraintLayout root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R2;

public final class GlobalPresenceExplainerDialogFragmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final AlarmTextView description;

    @androidx.annotation.NonNull
    public final ImageView explainerImage;

    /**
     * Guideline is a ConstraintLayout helper that positions constraints and draws nothing. Binding
     * it exposes its position to code.
     */
    @androidx.annotation.NonNull
    public final Guideline imageGuideline;

    @androidx.annotation.NonNull
    public final AlarmTextView title;

    /**
     * The argument order (description, title, guideline, image) differs from the field order
     * above. The two AlarmTextView parameters could be swapped without a compile error.
     */
    private GlobalPresenceExplainerDialogFragmentBinding(
            @androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull AlarmTextView description,
            @androidx.annotation.NonNull AlarmTextView title,
            @androidx.annotation.NonNull Guideline imageGuideline,
            @androidx.annotation.NonNull ImageView explainerImage) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
        this.imageGuideline = imageGuideline;
        this.explainerImage = explainerImage;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GlobalPresenceExplainerDialogFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from the inflater. They are created
        // only when the root is later added to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static GlobalPresenceExplainerDialogFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.global_presence_explainer_dialog_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GlobalPresenceExplainerDialogFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run in the order description, title, guideline, image. If several views are
        // absent, the exception names only the first of these.
        missingId: {
            id = R2.ViewIds.global_presence_explainer_description;
            AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R2.ViewIds.global_presence_explainer_title;
            AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R2.ViewIds.global_presence_image_guideline;
            Guideline imageGuideline = ViewBindings.findChildViewById(rootView, id);
            if (imageGuideline == null) {
                break missingId;
            }

            // explainerImage is filled from the property_status_explainer_image id, so the layout
            // must use exactly that id for the image.
            id = R2.ViewIds.property_status_explainer_image;
            ImageView explainerImage = ViewBindings.findChildViewById(rootView, id);
            if (explainerImage == null) {
                break missingId;
            }

            // The root cast runs last. A root that is not a ConstraintLayout throws a
            // ClassCastException even though every child was found.
            return new GlobalPresenceExplainerDialogFragmentBinding((ConstraintLayout) rootView, description, title,
                    imageGuideline, explainerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
