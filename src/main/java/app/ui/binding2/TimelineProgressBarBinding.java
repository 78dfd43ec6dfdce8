/*
 * Binds a ConstraintLayout root holding a single progress bar, found by ID in bind; callers
 * inflate the layout themselves.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TimelineProgressBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BrandedProgressBar timelineProgressBar;

    private TimelineProgressBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull BrandedProgressBar timelineProgressBar) {
        this.rootView = rootView;
        this.timelineProgressBar = timelineProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimelineProgressBarBinding bind(@NonNull View rootView) {
        // With one lookup there is no labeled block. The check and the throw sit inline, and id is
        // kept only to name the view in the message.
        int id = R.id.timeline_progress_bar;
        BrandedProgressBar timelineProgressBar = ViewBindings.findChildViewById(rootView, id);
        if (timelineProgressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Fails with ClassCastException for any other root type, once the bar has been found.
        return new TimelineProgressBarBinding((ConstraintLayout) rootView, timelineProgressBar);
    }
}
