/*
 * Binds a layout whose root is a LinearLayout and exposes no child views, so only the root is
 * kept.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    private RootViewBinding2(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static RootViewBinding2 bind(View view) {
        // With no children to look up, the null check and the cast are the only checks made; the
        // message is the fixed text "rootView".
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new RootViewBinding2((LinearLayout) view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
