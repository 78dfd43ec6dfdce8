/*
 * Binds a settings hub layout made of a ConstraintLayout root holding one RecyclerView. inflate
 * creates the tree and hands it to bind. bind finds the list by id or throws a
 * NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class LightguardSettingsHubFragmentBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the reference is stored. This class sets no adapter or layout manager on it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    private LightguardSettingsHubFragmentBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LightguardSettingsHubFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the returned view the layout's own root, which bind
        // then casts to ConstraintLayout.
        View root = inflater.inflate(R2.LayoutIds.lightguard_settings_hub_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static LightguardSettingsHubFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R2.ViewIds.light_guard_settings_hub_recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast comes after the list lookup, so a missing list is reported before a wrong
            // root type would be.
            return new LightguardSettingsHubFragmentBinding((ConstraintLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
