/*
 * Binds a header item made of a text view and an info image button under a ConstraintLayout root.
 * inflate uses the video_saved_clip_header_item layout. bind looks up the two children under the
 * video_saved_clip IDs and stores them in the fields named videoBraleRio. A binding is returned
 * only when both are found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoBraleRioHeaderItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView videoBraleRioHeader;

    @NonNull
    public final ImageButton videoBraleRioInfoButton;

    private VideoBraleRioHeaderItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlarmTextView videoBraleRioHeader,
            @NonNull ImageButton videoBraleRioInfoButton) {
        this.rootView = rootView;
        this.videoBraleRioHeader = videoBraleRioHeader;
        this.videoBraleRioInfoButton = videoBraleRioInfoButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only supplies layout parameters to the inflater. Attaching is done by addView
     * afterwards, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static VideoBraleRioHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_saved_clip_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoBraleRioHeaderItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // The header text is checked first, and id keeps the ID of whichever child broke out for
        // the message below.
        missingId: {
            id = R.id.video_saved_clip_header;
            AlarmTextView videoBraleRioHeader = ViewBindings.findChildViewById(rootView, id);
            if (videoBraleRioHeader == null) {
                break missingId;
            }

            id = R.id.video_saved_clip_info_button;
            ImageButton videoBraleRioInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (videoBraleRioInfoButton == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException after both lookups pass.
            return new VideoBraleRioHeaderItemBinding((ConstraintLayout) rootView,
                    videoBraleRioHeader, videoBraleRioInfoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
