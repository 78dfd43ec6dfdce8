/*
 * Wraps a RelativeLayout root and its one required ProgressBar child. bind casts the root, looks
 * up irrigation_progress_bar, and throws naming that id if it is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IrrigationProgressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final ProgressBar progressBar;

    private IrrigationProgressBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout layout,
            @NonNull ProgressBar progressBar) {
        this.root = root;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static IrrigationProgressBinding bind(@NonNull View view) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any lookup.
        RelativeLayout layout = (RelativeLayout) view;
        int id;
        id = app.resources2.R2.ViewIds.irrigation_progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is passed twice, so root and layout refer to the same RelativeLayout.
        return new IrrigationProgressBinding(layout, layout, progressBar);
    }

}
