/*
 * Wraps a ConstraintLayout root inflated from live_video_overlay_mvtu, with no child references.
 * bind only checks for null and casts the root, and inflate attaches the view if asked before
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.Layouts;
import androidx.viewbinding.ViewBinding;

public final class LiveVideoOverlayBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    private LiveVideoOverlayBinding2(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LiveVideoOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layouts.live_video_overlay_mvtu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveVideoOverlayBinding2 bind(@NonNull View rootView) {
        // An explicit null check, since no child lookup exists here that would otherwise fail on a
        // null root. The message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given root is not a ConstraintLayout.
        return new LiveVideoOverlayBinding2((ConstraintLayout) rootView);
    }
}
