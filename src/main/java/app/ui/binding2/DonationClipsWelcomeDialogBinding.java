/*
 * Connects a ConstraintLayout-rooted dialog layout to its description text, image view and title.
 * The one-argument inflate delegates to the three-argument one with no parent and no attaching.
 * That method inflates donation_clips_welcome_dialog, adds it to parent when asked, and calls
 * bind. bind finds desc, gif and title in that order and throws a NullPointerException naming the
 * first one that is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.Layouts;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DonationClipsWelcomeDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * desc and title are plain TextViews, unlike the custom text types used in the other bindings
     * here.
     */
    @NonNull
    public final TextView desc;

    @NonNull
    public final ImageView gif;

    @NonNull
    public final TextView title;

    private DonationClipsWelcomeDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView desc,
                                              @NonNull ImageView gif, @NonNull TextView title) {
        this.root = root;
        this.desc = desc;
        this.gif = gif;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * For content with no parent yet. With a null parent, the inflater does not apply the root's
     * layout attributes from the XML.
     */
    @NonNull
    public static DonationClipsWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DonationClipsWelcomeDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. Attaching happens on the next lines, and only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(Layouts.donation_clips_welcome_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DonationClipsWelcomeDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order is desc, gif, title. If desc is absent, the message names
            // donation_clips_welcome_desc whatever the state of the other two.
            id = ViewIds.donation_clips_welcome_desc;
            TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (desc != null) {
                id = ViewIds.donation_clips_welcome_gif;
                ImageView gif = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (gif != null) {
                    id = ViewIds.donation_clips_welcome_title;
                    TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root is cast after all three lookups, so ClassCastException on the
                        // root arises only when every child was found.
                        return new DonationClipsWelcomeDialogBinding((ConstraintLayout) rootView, desc, gif, title);
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
