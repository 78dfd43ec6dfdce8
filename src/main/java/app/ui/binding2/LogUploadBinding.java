/*
 * Holds typed references to the two text views, the send button and the progress bar inside a
 * ConstraintLayout-rooted view. Only bind is offered, so the caller inflates the view and passes
 * it in. bind looks up the four children in a fixed order, records each id before its lookup, and
 * on the first null throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

/**
 * A view binding class that holds ViewBinding's
 * view information. The instance provided can be injected in place of the layout itself with all of the findViewById() calls being
 * replaced by a pre-initialized reference.
 */
public final class LogUploadBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout only after all four children were found.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView featureDescText;

    @NonNull
    public final TextView featurePiiText;

    @NonNull
    public final AlarmButton sendLogButton;

    @NonNull
    public final BrandedProgressBar loadingProgressBar;

    private LogUploadBinding(@NonNull ConstraintLayout root, @NonNull TextView featureDescText,
                             @NonNull TextView featurePiiText, @NonNull AlarmButton sendLogButton,
                             @NonNull BrandedProgressBar loadingProgressBar) {
        this.root = root;
        this.featureDescText = featureDescText;
        this.featurePiiText = featurePiiText;
        this.sendLogButton = sendLogButton;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The labeled block lets every null check share one exception path, and id carries the failing
     * lookup's id to that path.
     */
    @NonNull
    public static LogUploadBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.log_upload_feature_desc_textview;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // TextView. That is separate from the null check below.
            final TextView featureDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (featureDescText == null) {
                break missingId;
            }

            id = R.id.log_upload_feature_pii_textview;
            final TextView featurePiiText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (featurePiiText == null) {
                break missingId;
            }

            id = R.id.send_log_button;
            final AlarmButton sendLogButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
            if (sendLogButton == null) {
                break missingId;
            }

            // This is the last child checked, so reaching the return below means all four
            // references are non-null.
            id = R.id.upload_log_loading_progress_bar;
            final BrandedProgressBar loadingProgressBar = (BrandedProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }

            // A rootView that is not a ConstraintLayout fails here with ClassCastException rather
            // than the missing-view exception.
            return new LogUploadBinding((ConstraintLayout) rootView, featureDescText, featurePiiText,
                sendLogButton, loadingProgressBar);
        }
        // Example: if send_log_button is absent, both TextView lookups have already succeeded, id
        // equals R.id.send_log_button, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
