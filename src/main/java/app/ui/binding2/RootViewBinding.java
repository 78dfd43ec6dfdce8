/*
 * Wraps any view as a binding without looking up children, so bind needs no cast and no layout
 * ids.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that only holds its root view.
 */
public final class RootViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RootViewBinding bind(@NonNull View rootView) {
        // The check is explicit because @NonNull is only an annotation, so a null argument fails
        // here with the parameter name.
        if (rootView == null) throw new NullPointerException("rootView");
        return new RootViewBinding(rootView);
    }
}
