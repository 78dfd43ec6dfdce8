/*
 * Binds a marker view whose RelativeLayout root holds a highlight dot image, an inner
 * RelativeLayout and a content text view. inflate builds it from its layout and passes the root to
 * bind. bind resolves the three children by ID in order and throws a NullPointerException naming
 * the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WellnessMarkerViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView highlightDot;

    /**
     * Found among the root's children by the marker_layout ID, so it is a nested layout and not
     * the root itself.
     */
    @NonNull
    public final RelativeLayout markerLayout;

    @NonNull
    public final AlarmTextView tvContent;

    private WellnessMarkerViewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView highlightDot, @NonNull RelativeLayout markerLayout,
            @NonNull AlarmTextView tvContent) {
        this.rootView = rootView;
        this.highlightDot = highlightDot;
        this.markerLayout = markerLayout;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is used only for layout parameters during inflation. The view is added afterwards
     * when attachToParent is true, which requires parent to be non-null.
     */
    @NonNull
    public static WellnessMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wellness_marker_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WellnessMarkerViewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup records its ID in id first, so the exception after the block names the child
        // that was absent.
        missingId: {
            id = R.id.highlight_dot;
            ImageView highlightDot = ViewBindings.findChildViewById(rootView, id);
            if (highlightDot == null) {
                break missingId;
            }

            id = R.id.marker_layout;
            RelativeLayout markerLayout = ViewBindings.findChildViewById(rootView, id);
            if (markerLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AlarmTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This root must be a RelativeLayout, unlike the ConstraintLayout roots elsewhere, or
            // the cast throws ClassCastException.
            return new WellnessMarkerViewBinding((RelativeLayout) rootView, highlightDot,
                    markerLayout, tvContent);
        }
        // Example: a missing text view gives a message ending in a name of the form
        // package:id/tv_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
