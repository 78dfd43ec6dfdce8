/*
 * Binds an inflated loading layout whose LinearLayout root must contain the
 * fragment_loading_spinner progress bar. The root is exposed twice, as getRoot() and as layout,
 * both the same object. bind throws a NullPointerException naming the ID if the spinner is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.ViewIds;

public final class LoadingSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final BrandedProgressBar fragmentLoadingSpinner;

    private LoadingSpinnerBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
            @NonNull BrandedProgressBar fragmentLoadingSpinner) {
        this.root = root;
        this.layout = layout;
        this.fragmentLoadingSpinner = fragmentLoadingSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingSpinnerBinding bind(@NonNull View rootView) {
        // Casting first means a root that is not a LinearLayout fails with ClassCastException
        // before the spinner lookup.
        LinearLayout layout = (LinearLayout) rootView;
        int id = ViewIds.fragment_loading_spinner;
        BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
        // This is the only required child, so one null check guards construction; a failed lookup
        // never yields a partial binding.
        if (fragmentLoadingSpinner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LoadingSpinnerBinding((LinearLayout) rootView, layout, fragmentLoadingSpinner);
    }
}
