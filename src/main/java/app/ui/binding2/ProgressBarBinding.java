/*
 * The layout is a single ProgressBar, so bind checks the root for null, casts it, and stores that
 * one object as both root and progressBar.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    private final ProgressBar root;

    @NonNull
    public final ProgressBar progressBar;

    private ProgressBarBinding(@NonNull ProgressBar root, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ProgressBar getRoot() {
        return root;
    }

    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        // Explicit null check, because no child lookup happens that would fail on a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same instance. A root that is not a ProgressBar throws
        // ClassCastException.
        return new ProgressBarBinding((ProgressBar) rootView, (ProgressBar) rootView);
    }
}
