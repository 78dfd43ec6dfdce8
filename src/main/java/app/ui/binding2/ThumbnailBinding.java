/*
 * Binds a tree that is already inflated, with an image view and a progress bar under a
 * ConstraintLayout root. There is no inflate method, so callers create the view themselves. bind
 * looks up the image first and then the bar, and returns both with the root, or throws for the
 * first one it does not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R2;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ThumbnailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final BrandedProgressBar thumbnailProgressBar;

    /**
     * Private; reached only from bind once both children exist.
     */
    private ThumbnailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView thumbnailImage,
            @NonNull BrandedProgressBar thumbnailProgressBar) {
        this.rootView = rootView;
        this.thumbnailImage = thumbnailImage;
        this.thumbnailProgressBar = thumbnailProgressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailBinding bind(@NonNull View rootView) {
        int id;
        // If thumbnail_image is missing, id still holds that id when the block is left, so the
        // error names it even when the progress bar is also absent. The bar is only searched for
        // after the image is found.
        missingId: {
            id = R2.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R2.id.thumbnail_progress_bar;
            // findChildViewById is generic, so a view of another class at this id throws
            // ClassCastException on assignment instead of reaching the null check.
            BrandedProgressBar thumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailProgressBar == null) {
                break missingId;
            }

            // Both children were found; the root must be a ConstraintLayout, or this cast throws.
            return new ThumbnailBinding((ConstraintLayout) rootView, thumbnailImage,
                    thumbnailProgressBar);
        }
        // Builds the message from the id that failed, in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
