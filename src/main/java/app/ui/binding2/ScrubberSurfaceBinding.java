/*
 * Wraps a layout whose root is itself a ScrubberSurface with no children to look up, so bind only
 * null-checks and casts the given view; both fields and getRoot refer to that one object.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.scrubber.ScrubberSurface;

public final class ScrubberSurfaceBinding implements ViewBinding {
    @NonNull
    private final ScrubberSurface rootView;

    @NonNull
    public final ScrubberSurface scrubberSurface;

    private ScrubberSurfaceBinding(@NonNull ScrubberSurface rootView,
            @NonNull ScrubberSurface scrubberSurface) {
        this.rootView = rootView;
        this.scrubberSurface = scrubberSurface;
    }

    @Override
    @NonNull
    public ScrubberSurface getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrubberSurfaceBinding bind(@NonNull View rootView) {
        // No lookup runs that would reject null, so the check is explicit and the message names
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ScrubberSurface scrubberSurface = (ScrubberSurface) rootView;

        return new ScrubberSurfaceBinding((ScrubberSurface) rootView, scrubberSurface);
    }
}
