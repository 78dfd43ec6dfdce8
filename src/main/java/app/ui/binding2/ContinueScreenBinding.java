/*
 * Wraps a ScrollView-rooted view and five of its required children in typed, final fields. There
 * is no inflate method. The caller obtains the view and passes it to bind. bind finds each child
 * in a fixed order and stops at the first absent one with a NullPointerException naming its id.
 * The instance only stores the references it was given.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * A view binding class that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class ContinueScreenBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, typed as the ScrollView it is cast to.
     */
    @NonNull
    private final ScrollView root;

    @NonNull
    public final ActionButton continueButton;

    @NonNull
    public final AlarmTextView firstBodyMessage;

    @NonNull
    public final RtlImageView image;

    @NonNull
    public final BrandedProgressBar progressBar;

    @NonNull
    public final AlarmTextView title;

    private ContinueScreenBinding(@NonNull ScrollView root, @NonNull ActionButton continueButton,
                                  @NonNull AlarmTextView firstBodyMessage, @NonNull RtlImageView image,
                                  @NonNull BrandedProgressBar progressBar, @NonNull AlarmTextView title) {
        this.root = root;
        this.continueButton = continueButton;
        this.firstBodyMessage = firstBodyMessage;
        this.image = image;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    /**
     * rootView must be a ScrollView. The cast at the return throws ClassCastException otherwise,
     * but only after all five children have been found.
     */
    @NonNull
    public static ContinueScreenBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return and falls through to the exception code below
        // the block.
        missingId: {
            id = R.id.continue_button;
            // The order is continue_button, first_body_message, image, progress_bar, title. When
            // several are absent, only the first in this order is reported.
            final ActionButton continueButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.first_body_message;
            final AlarmTextView firstBodyMessage = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (firstBodyMessage == null) {
                break missingId;
            }

            id = R.id.image;
            final RtlImageView image = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final BrandedProgressBar progressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            final AlarmTextView title = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when none of the five lookups returned null, so every field of the new
            // instance is non-null.
            return new ContinueScreenBinding((ScrollView) rootView, continueButton, firstBodyMessage,
                image, progressBar, title);
        }
        // id holds the last id tried. For example, if continue_button and first_body_message were
        // found but image was not, it is R.id.image, and that id's resource name completes the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
