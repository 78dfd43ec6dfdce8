package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class InstallationHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TorriDexHeaderBinding header;

    private InstallationHeaderBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TorriDexHeaderBinding header
    ) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * installation_header is found as a plain View and bound by TorriDexHeaderBinding,
     * which applies its own required-view checks. A missing inner view is reported by that
     * binding's exception, not this one.
     */
    @NonNull
    public static InstallationHeaderBinding bind(@NonNull View rootView) {
        int viewId = R2.ViewIds.installation_header;
        View header = ViewBindings.findChildViewById(rootView, viewId);
        if (header == null) {
            String missingId = rootView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TorriDexHeaderBinding binding_header = TorriDexHeaderBinding.bind(header);
        return new InstallationHeaderBinding((ConstraintLayout) rootView, binding_header);
    }
}
