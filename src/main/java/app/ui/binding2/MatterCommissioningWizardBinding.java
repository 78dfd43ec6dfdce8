/*
 * Binds the Matter commissioning wizard layout: an app bar with its shadow, a fragment container,
 * a loading spinner and an included search toolbar. The one-argument inflate delegates to the
 * three-argument form with no parent. Every path ends in bind, which checks five required children
 * in a fixed order and wraps the toolbar container with SearchToolbarBinding. The first missing
 * child stops the process with a NullPointerException naming its resource, so a returned binding
 * has every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class MatterCommissioningWizardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AppBarLayout actionBar;

    @NonNull
    public final View actionBarShadow;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final BrandedProgressBar fragmentLoadingSpinner;

    @NonNull
    public final SearchToolbarBinding toolbarLayout;

    private MatterCommissioningWizardBinding(@NonNull ConstraintLayout root,
            @NonNull AppBarLayout actionBar, @NonNull View actionBarShadow,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull BrandedProgressBar fragmentLoadingSpinner,
            @NonNull SearchToolbarBinding toolbarLayout) {
        this.root = root;
        this.actionBar = actionBar;
        this.actionBarShadow = actionBarShadow;
        this.fragmentContainer = fragmentContainer;
        this.fragmentLoadingSpinner = fragmentLoadingSpinner;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and no attach, the root gets no parent-derived layout params and is left
     * for the caller to place.
     */
    @NonNull
    public static MatterCommissioningWizardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatterCommissioningWizardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachment, if asked for, happens below, and then parent must be
        // non-null.
        View root = inflater.inflate(LayoutIds.matter_commissioning_wizard_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatterCommissioningWizardBinding bind(@NonNull View rootView) {
        // Records the ID under lookup so that the failure message after the labeled block names
        // the view that was not found.
        int id;
        missingId: {
            id = ViewIds.action_bar;
            AppBarLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = ViewIds.action_bar_shadow;
                // The shadow is looked up as a plain View, so any view type with that ID is
                // accepted.
                View actionBarShadow = ViewBindings.findChildViewById(rootView, id);
                if (actionBarShadow != null) {
                    id = ViewIds.fragment_container;
                    FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                    if (fragmentContainer != null) {
                        // Lookup is limited to this root's subtree, so the same ID name used in
                        // other layouts does not conflict here.
                        id = ViewIds.fragment_loading_spinner;
                        BrandedProgressBar fragmentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
                        if (fragmentLoadingSpinner != null) {
                            id = ViewIds.toolbar_layout;
                            // The toolbar container is taken as a plain View and is exposed only
                            // through its SearchToolbarBinding. That binding's own bind may throw
                            // for views missing inside the toolbar.
                            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                            if (toolbarLayout != null) {
                                SearchToolbarBinding binding_toolbarLayout = SearchToolbarBinding.bind(toolbarLayout);
                                // The root cast requires a ConstraintLayout at the top of the
                                // layout.
                                return new MatterCommissioningWizardBinding((ConstraintLayout) rootView, actionBar, actionBarShadow, fragmentContainer, fragmentLoadingSpinner, binding_toolbarLayout);
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup; id then holds the first ID that was not found, and
            // later IDs were never searched.
            break missingId;
        }
        // Resolves the failing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
