/*
 * Binds a list-item layout whose ConstraintLayout root contains one required progress bar. inflate
 * creates the tree and passes it to bind, which either returns a binding holding both views or
 * throws, naming the missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the alarm_mode_loading_item_layout layout. */
public final class AlarmModeLoadingItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final BrandedProgressBar loadingSpinner;

    private AlarmModeLoadingItemBinding(ConstraintLayout root,
            BrandedProgressBar loadingSpinner) {
        this.root = root;
        this.loadingSpinner = loadingSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static AlarmModeLoadingItemBinding bind(View view) {
        int id = ViewIds.loading_spinner;
        BrandedProgressBar loadingSpinner = ViewBindings.findChildViewById(view, id);
        if (loadingSpinner != null) {
            // The cast assumes the layout's top element is a ConstraintLayout. Any other root type
            // throws ClassCastException here rather than the missing-view exception.
            return new AlarmModeLoadingItemBinding((ConstraintLayout) view, loadingSpinner);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static AlarmModeLoadingItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // This is the only inflate overload, so a caller without a parent passes null and must
        // keep attachToParent false.
        View root = inflater.inflate(LayoutIds.alarm_mode_loading_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
