/*
 * Binds a card button made of a divider, a progress bar, an icon and a text inside a
 * ConstraintLayout root. The same root is also exposed as contentLayout. inflate builds the tree
 * from its layout and hands it to bind, which checks the four children by ID. The root is cast
 * once up front and passed as both the root and the content layout, so the two fields always refer
 * to the same object.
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

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class VideoCardTwaButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, so changes made through either field affect the one view.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View pttButtonDivider;

    @NonNull
    public final BrandedProgressBar videoCardProgressBar;

    @NonNull
    public final ImageView videoCardTwaButtonIcon;

    @NonNull
    public final AlarmTextView videoCardTwaButtonText;

    private VideoCardTwaButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull View pttButtonDivider,
            @NonNull BrandedProgressBar videoCardProgressBar,
            @NonNull ImageView videoCardTwaButtonIcon,
            @NonNull AlarmTextView videoCardTwaButtonText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.pttButtonDivider = pttButtonDivider;
        this.videoCardProgressBar = videoCardProgressBar;
        this.videoCardTwaButtonIcon = videoCardTwaButtonIcon;
        this.videoCardTwaButtonText = videoCardTwaButtonText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates against the parent for layout parameters only, then attaches manually when asked;
     * parent must be non-null in that case.
     */
    @NonNull
    public static VideoCardTwaButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_card_twa_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCardTwaButtonBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its ID.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // id is set before each lookup so that after a break it names the missing view. The root
        // was already cast above, so a wrong root type fails there before any child is checked.
        int id;
        missingId: {
            id = R.id.ptt_button_divider;
            View pttButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (pttButtonDivider == null) {
                break missingId;
            }

            id = R.id.video_card_progress_bar;
            BrandedProgressBar videoCardProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (videoCardProgressBar == null) {
                break missingId;
            }

            id = R.id.video_card_twa_button_icon;
            ImageView videoCardTwaButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoCardTwaButtonIcon == null) {
                break missingId;
            }

            id = R.id.video_card_twa_button_text;
            AlarmTextView videoCardTwaButtonText = ViewBindings.findChildViewById(rootView, id);
            if (videoCardTwaButtonText == null) {
                break missingId;
            }

            // Passes contentLayout twice because the root and the content layout are one view, so
            // no second cast is needed.
            return new VideoCardTwaButtonBinding(contentLayout, contentLayout, pttButtonDivider,
                    videoCardProgressBar, videoCardTwaButtonIcon, videoCardTwaButtonText);
        }
        // Example: a layout without the divider yields a message naming ptt_button_divider, and
        // the later three lookups are never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
