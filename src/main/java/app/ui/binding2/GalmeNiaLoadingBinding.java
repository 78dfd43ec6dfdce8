/*
 * Binds a loading layout whose one bound child is a branded progress spinner. inflate builds the
 * tree and calls bind. bind requires the spinner somewhere under the root and a ConstraintLayout
 * root, and throws otherwise.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.R2;

public final class GalmeNiaLoadingBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final BrandedProgressBar loadingSpinner;

    private GalmeNiaLoadingBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull BrandedProgressBar loadingSpinner) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static GalmeNiaLoadingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // bind below expects this layout to contain a view with the credentials_loading_spinner
        // id.
        View root = inflater.inflate(R2.LayoutIds.mobile_credentials_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static GalmeNiaLoadingBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // With a single required view, the labelled block only separates success from the one
        // failure case.
        missingId: {
            id = R2.ViewIds.credentials_loading_spinner;
            BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            // The root is cast only after the spinner was found. A root of any other class throws
            // a ClassCastException.
            return new GalmeNiaLoadingBinding((ConstraintLayout) rootView, loadingSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
