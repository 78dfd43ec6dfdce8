/*
 * Wraps a layout whose only element is an ImageView, exposing that same view as both root and
 * image.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleImageBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    @NonNull
    public final ImageView image;

    private SingleImageBinding(@NonNull ImageView root, @NonNull ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static SingleImageBinding bind(@NonNull View rootView) {
        // Gives null a NullPointerException with the message "rootView" instead of letting the
        // cast pass null into the fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ImageView view = (ImageView) rootView;
        // Any root that is not an ImageView throws ClassCastException here.
        return new SingleImageBinding(view, view);
    }
}
