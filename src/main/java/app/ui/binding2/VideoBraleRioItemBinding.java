/*
 * Binds a saved-clip list item whose root is a MaterialCardView rather than a ConstraintLayout. It
 * exposes fifteen child views covering glyphs, the duration label, the thumbnail area, the
 * selection checkbox and text fields. bind checks all fifteen IDs in a fixed order, with no
 * optional views, and throws a NullPointerException naming the first absent one. inflate creates
 * the card with the given parent's layout params, optionally attaches it, and returns the result
 * of bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;
import com.google.android.material.card.MaterialCardView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/** View binding for the video_saved_clip_item_mvp layout. */
public final class VideoBraleRioItemBinding implements ViewBinding {
    /**
     * This is the card root returned by getRoot, and its type must match the cast in bind.
     */
    private final MaterialCardView root;

    public final ImageView donatedGlyph;

    public final ImageView durationLabelBackground;

    public final AlarmTextView durationLabelText;

    /**
     * The field name differs from its resource ID, which is placeholder. Search for that ID when
     * tracing it in the layout.
     */
    public final ImageView placeholderImage;

    public final ImageView protectedGlyph;

    public final AlarmTextView cameraName;

    public final BrandedCheckBox checkbox;

    public final AlarmTextView clipDescription;

    /**
     * durationLabel is a RelativeLayout container, while durationLabelBackground and
     * durationLabelText are separate fields. All three are bound independently by ID and none is
     * derived from another.
     */
    public final RelativeLayout durationLabel;

    public final RelativeLayout loadingLayout;

    public final ImageView playGlyph;

    public final ImageView clipThumbnail;

    /**
     * Declared as ViewFlipper, so the view under this ID must be a ViewFlipper or a subclass. A
     * different type fails with ClassCastException in bind, not with the missing-view exception.
     */
    public final ViewFlipper thumbnailAnimated;

    public final FrameLayout thumbnailWrapper;

    public final AlarmTextView timestamp;

    private VideoBraleRioItemBinding(MaterialCardView root, ImageView donatedGlyph,
            ImageView durationLabelBackground, AlarmTextView durationLabelText,
            ImageView placeholderImage, ImageView protectedGlyph, AlarmTextView cameraName,
            BrandedCheckBox checkbox, AlarmTextView clipDescription, RelativeLayout durationLabel,
            RelativeLayout loadingLayout, ImageView playGlyph, ImageView clipThumbnail,
            ViewFlipper thumbnailAnimated, FrameLayout thumbnailWrapper, AlarmTextView timestamp) {
        this.root = root;
        this.donatedGlyph = donatedGlyph;
        this.durationLabelBackground = durationLabelBackground;
        this.durationLabelText = durationLabelText;
        this.placeholderImage = placeholderImage;
        this.protectedGlyph = protectedGlyph;
        this.cameraName = cameraName;
        this.checkbox = checkbox;
        this.clipDescription = clipDescription;
        this.durationLabel = durationLabel;
        this.loadingLayout = loadingLayout;
        this.playGlyph = playGlyph;
        this.clipThumbnail = clipThumbnail;
        this.thumbnailAnimated = thumbnailAnimated;
        this.thumbnailWrapper = thumbnailWrapper;
        this.timestamp = timestamp;
    }

    @Override
    public MaterialCardView getRoot() {
        return this.root;
    }

    /**
     * Checks run in this order: donated glyph, duration label background, duration label text,
     * placeholder, protected glyph, then the ten video_saved_clip IDs from camera name to
     * timestamp. Adding a view means adding one more nested level, a constructor parameter and a
     * field. Keep id assigned before each required lookup so the error names the right view.
     */
    public static VideoBraleRioItemBinding bind(View view) {
        int id;
        id = ViewIds.donated_glyph;
        ImageView donatedGlyph = ViewBindings.findChildViewById(view, id);
        if (donatedGlyph != null) {
            id = ViewIds.duration_label_background;
            ImageView durationLabelBackground = ViewBindings.findChildViewById(view, id);
            if (durationLabelBackground != null) {
                id = ViewIds.duration_label_text;
                AlarmTextView durationLabelText = ViewBindings.findChildViewById(view, id);
                if (durationLabelText != null) {
                    id = ViewIds.placeholder;
                    ImageView placeholderImage = ViewBindings.findChildViewById(view, id);
                    if (placeholderImage != null) {
                        id = ViewIds.protected_glyph;
                        ImageView protectedGlyph = ViewBindings.findChildViewById(view, id);
                        if (protectedGlyph != null) {
                            id = ViewIds.video_saved_clip_camera_name;
                            AlarmTextView cameraName = ViewBindings.findChildViewById(view, id);
                            if (cameraName != null) {
                                id = ViewIds.video_saved_clip_checkbox;
                                BrandedCheckBox checkbox = ViewBindings.findChildViewById(view, id);
                                if (checkbox != null) {
                                    id = ViewIds.video_saved_clip_description;
                                    AlarmTextView clipDescription = ViewBindings.findChildViewById(view, id);
                                    if (clipDescription != null) {
                                        id = ViewIds.video_saved_clip_duration_label;
                                        RelativeLayout durationLabel = ViewBindings.findChildViewById(view, id);
                                        if (durationLabel != null) {
                                            id = ViewIds.video_saved_clip_loading_layout;
                                            RelativeLayout loadingLayout = ViewBindings.findChildViewById(view, id);
                                            if (loadingLayout != null) {
                                                id = ViewIds.video_saved_clip_play_glyph;
                                                ImageView playGlyph = ViewBindings.findChildViewById(view, id);
                                                if (playGlyph != null) {
                                                    id = ViewIds.video_saved_clip_thumbnail;
                                                    ImageView clipThumbnail = ViewBindings.findChildViewById(view, id);
                                                    if (clipThumbnail != null) {
                                                        id = ViewIds.video_saved_clip_thumbnail_animated;
                                                        ViewFlipper thumbnailAnimated = ViewBindings.findChildViewById(view, id);
                                                        if (thumbnailAnimated != null) {
                                                            id = ViewIds.video_saved_clip_thumbnail_wrapper;
                                                            FrameLayout thumbnailWrapper = ViewBindings.findChildViewById(view, id);
                                                            if (thumbnailWrapper != null) {
                                                                id = ViewIds.video_saved_clip_timestamp;
                                                                AlarmTextView timestamp = ViewBindings.findChildViewById(view, id);
                                                                if (timestamp != null) {
                                                                    // Arguments match the constructor's parameter order,
                                                                    // which here also matches the lookup order. Six are
                                                                    // ImageView and four are AlarmTextView, so swapping
                                                                    // two of the same type would still compile but bind
                                                                    // the wrong views.
                                                                    return new VideoBraleRioItemBinding((MaterialCardView) view, donatedGlyph, durationLabelBackground, durationLabelText, placeholderImage, protectedGlyph, cameraName, checkbox, clipDescription, durationLabel, loadingLayout, playGlyph, clipThumbnail, thumbnailAnimated, thumbnailWrapper, timestamp);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For example, if the checkbox is missing, the six earlier
        // checks have passed and the message names the video_saved_clip_checkbox resource.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static VideoBraleRioItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. The card joins the
        // parent only through the addView below.
        View root = inflater.inflate(LayoutIds.video_saved_clip_item_mvp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
