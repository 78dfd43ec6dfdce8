/*
 * Wraps a layout whose root view is itself the progress bar, so bind needs no child lookups. bind
 * checks the root for null, casts it, and stores it as both the root and the progressBar field.
 * inflate builds the layout and delegates to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

/**
 * A binding for the progress bar shown when associating a device.
 */
public final class AssociateDeviceProgressBarBinding implements ViewBinding {
    @NonNull
    private final BrandedProgressBar rootView;

    @NonNull
    public final BrandedProgressBar progressBar;

    /**
     * Both parameters receive the same object from bind.
     */
    private AssociateDeviceProgressBarBinding(@NonNull BrandedProgressBar rootView,
                                              @NonNull BrandedProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public BrandedProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociateDeviceProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.associate_device_action_sheet_progress_bar, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssociateDeviceProgressBarBinding bind(@NonNull View rootView) {
        // The explicit check holds despite the annotation, so a null root fails with a named
        // message instead of producing a binding that holds null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a BrandedProgressBar, otherwise this cast throws ClassCastException.
        BrandedProgressBar progressBar = (BrandedProgressBar) rootView;

        return new AssociateDeviceProgressBarBinding((BrandedProgressBar) rootView, progressBar);
    }

}
