/*
 * Binds seekbar_settings_layout: an image, a BrandedSeekBar and a title under a ConstraintLayout
 * root. inflate builds the tree without attaching it, optionally adds it to the parent and passes
 * the root to bind. bind looks up the three children in order and throws naming the first absent
 * one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSeekBar;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code seekbar_settings_layout.xml} layout.
 */
public final class SeekbarSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is resolved from settings_image_view; the field name drops the view suffix, so search
     * by the id when changing the layout.
     */
    @NonNull
    public final ImageView settingsImage;

    @NonNull
    public final BrandedSeekBar settingsSeekbar;

    @NonNull
    public final AlarmTextView settingsTitle;

    private SeekbarSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView settingsImage, @NonNull BrandedSeekBar settingsSeekbar, @NonNull AlarmTextView settingsTitle) {
        this.rootView = rootView;
        this.settingsImage = settingsImage;
        this.settingsSeekbar = settingsSeekbar;
        this.settingsTitle = settingsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each findChildViewById result is cast to the declared type on assignment. A view with the
     * right id but another class therefore throws ClassCastException rather than the missing-view
     * error.
     */
    public static SeekbarSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.settings_image_view;
            ImageView settingsImage = ViewBindings.findChildViewById(rootView, id);
            if (settingsImage == null) {
                break missingId;
            }

            id = ViewIds.settings_seekbar;
            BrandedSeekBar settingsSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsSeekbar == null) {
                break missingId;
            }

            id = ViewIds.settings_title;
            AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsTitle == null) {
                break missingId;
            }

            // The object is built only after all three lookups pass, so a partly bound instance
            // never exists.
            return new SeekbarSettingsBinding((ConstraintLayout) rootView, settingsImage,
                    settingsSeekbar, settingsTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SeekbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; with true, inflate would return
        // parent and bind would be handed the wrong tree.
        View root = inflater.inflate(LayoutIds.seekbar_settings_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
