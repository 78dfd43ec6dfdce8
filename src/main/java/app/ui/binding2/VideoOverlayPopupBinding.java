/*
 * Binds an inflated video overlay popup with a required image and message text. The root is kept
 * as a plain View, so bind accepts any root type. A NullPointerException naming the ID is thrown
 * if either child is missing.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

public final class VideoOverlayPopupBinding implements ViewBinding {
    /**
     * Typed as View, so the root is stored without a cast, unlike bindings that require a
     * particular layout class.
     */
    @NonNull
    private final View root;

    @NonNull
    public final ImageView videoOverlayPopupImage;

    @NonNull
    public final TextView videoOverlayPopupMessageText;

    private VideoOverlayPopupBinding(@NonNull View root, @NonNull ImageView videoOverlayPopupImage,
            @NonNull TextView videoOverlayPopupMessageText) {
        this.root = root;
        this.videoOverlayPopupImage = videoOverlayPopupImage;
        this.videoOverlayPopupMessageText = videoOverlayPopupMessageText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static VideoOverlayPopupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run image first, then message text; the first one absent ends the block with
            // id set to it.
            id = ViewIds.videoOverlayPopupImage;
            ImageView videoOverlayPopupImage = ViewBindings.findChildViewById(rootView, id);
            if (videoOverlayPopupImage != null) {
                id = ViewIds.videoOverlayPopupMessageText;
                TextView videoOverlayPopupMessageText = ViewBindings.findChildViewById(rootView, id);
                if (videoOverlayPopupMessageText != null) {
                    // rootView is passed uncast, matching the View type of the root field.
                    return new VideoOverlayPopupBinding(rootView, videoOverlayPopupImage, videoOverlayPopupMessageText);
                }
            }
            // Reached only after a null lookup.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
