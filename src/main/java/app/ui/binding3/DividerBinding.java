package app.ui.binding3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Typed access to the divider layout, a single view with no children.
 */
public final class DividerBinding implements ViewBinding {
    private final View rootView;

    private DividerBinding(View rootView) {
        this.rootView = rootView;
    }

    public static DividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DividerBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
