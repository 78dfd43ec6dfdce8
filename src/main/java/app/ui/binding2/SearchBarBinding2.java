/*
 * Binds a ConstraintLayout root holding a BrandedEditText found as edt_search and two images found
 * as img_cancel and img_search. bind looks them up in order and throws naming the first missing
 * id. Otherwise it returns a holder whose root and layout fields point at the same view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class SearchBarBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final BrandedEditText searchField;

    @NonNull
    public final ImageView cancelImage;

    @NonNull
    public final ImageView searchImage;

    /**
     * The same object as root; both come from casting the view passed to bind.
     */
    @NonNull
    public final ConstraintLayout layout;

    private SearchBarBinding2(@NonNull ConstraintLayout root, @NonNull BrandedEditText searchField,
            @NonNull ImageView cancelImage, @NonNull ImageView searchImage, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.searchField = searchField;
        this.cancelImage = cancelImage;
        this.searchImage = searchImage;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull View view) {
        int id;
        id = app.resources2.R2.ViewIds.edt_search;
        BrandedEditText searchField = ViewBindings.findChildViewById(view, id);
        if (searchField != null) {
            id = app.resources2.R2.ViewIds.img_cancel;
            ImageView cancelImage = ViewBindings.findChildViewById(view, id);
            if (cancelImage != null) {
                id = app.resources2.R2.ViewIds.img_search;
                ImageView searchImage = ViewBindings.findChildViewById(view, id);
                if (searchImage != null) {
                    // Cast only after the three lookups succeeded; a root of another class throws
                    // ClassCastException here.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new SearchBarBinding2((ConstraintLayout) view, searchField, cancelImage, searchImage, layout);
                }
            }
        }
        // id still holds the lookup that failed; for example, it is img_search when only the last
        // image is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
