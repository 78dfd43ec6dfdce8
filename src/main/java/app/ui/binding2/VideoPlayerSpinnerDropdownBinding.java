/*
 * Wraps a ConstraintLayout-rooted dropdown row and three required children, a divider, an image
 * and a text view, in typed, final fields. inflate comes in two forms. The one-argument form
 * delegates with no parent and no attach. The three-argument form inflates the layout resource,
 * optionally adds it to parent, and calls bind. bind checks the children in order and throws a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * A view binding class for the layout {@code video_player_spinner_dropdown_layout.xml} that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class VideoPlayerSpinnerDropdownBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so bind finds it without a cast, and any view type satisfies it.
     */
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AlarmTextView content;

    @NonNull
    public final ImageView selectedImage;

    /**
     * Parameter order is bottomDivider, selectedImage, content, which differs from the field
     * order. bind passes its arguments in this constructor order.
     */
    private VideoPlayerSpinnerDropdownBinding(@NonNull ConstraintLayout root,
                                              @NonNull View bottomDivider,
                                              @NonNull ImageView selectedImage,
                                              @NonNull AlarmTextView content) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.content = content;
        this.selectedImage = selectedImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes null and false, so the new view gets no parent layout parameters and is never
     * attached. The addView call in the three-argument form is therefore skipped.
     */
    @NonNull
    public static VideoPlayerSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // When parent is null, as in the one-argument form, the root's layout parameters from the
        // resource are not applied. The returned view is still the layout root that bind needs.
        View root = inflater.inflate(R.layout.video_player_spinner_dropdown_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerSpinnerDropdownBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_divider;
            // No cast is applied here, so only a null result fails this step.
            final View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.img_selected;
            // The id img_selected is bound to the field selectedImage, so the id and field names
            // differ.
            final ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (selectedImage == null) {
                break missingId;
            }

            id = R.id.txt_content;
            final AlarmTextView content = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The arguments follow the constructor order, not the field order: the image comes
            // before content.
            return new VideoPlayerSpinnerDropdownBinding((ConstraintLayout) rootView, bottomDivider, selectedImage, content);
        }
        // Example: if bottom_divider and img_selected are found but txt_content is not, id equals
        // R.id.txt_content, and its package-qualified name completes the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
