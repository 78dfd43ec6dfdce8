/*
 * Wraps a footer layout whose root is itself the only view exposed, so there are no children to
 * look up and no missing-view path; inflate builds it from its layout resource and passes it to
 * bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;

public final class FooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View contentView;

    private FooterBinding(@NonNull View rootView, @NonNull View contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R2.LayoutIds.activity_filter_catalog_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // An explicit check takes the place of the id lookups other bindings use, so a null
        // argument fails fast with the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // contentView is the same object as rootView, not a child; both fields point at one view.
        View contentView = rootView;

        return new FooterBinding(rootView, contentView);
    }

}
