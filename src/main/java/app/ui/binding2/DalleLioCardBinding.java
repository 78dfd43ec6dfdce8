/*
 * Binds a card layout rooted at a LinearLayout to seven child views: a go-to-feature button, a
 * paging overlay, an image section, a no-recent-uploads text, a peek-in button, a timestamp and a
 * description text. bind resolves them in that order and throws naming the first id it cannot
 * find. It casts the root only once all are present. Callers use the public fields; the
 * constructor just stores them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.dallelio.ui.view.AutoPagingViewPagerOverlay;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;

public final class DalleLioCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Field names differ from their ids: gotoFeatureButton comes from card_goto_feature_screen,
     * five fields use ids with the card_image_sensor prefix, and deviceDescText comes from
     * device_desc_text_view.
     */
    @NonNull
    public final ImageView gotoFeatureButton;

    /**
     * Typed as AutoPagingViewPagerOverlay, so the view under
     * card_image_sensor_auto_paging_view_pager must be that class or a subclass, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final AutoPagingViewPagerOverlay dalleLioPager;

    @NonNull
    public final FrameLayout imageSection;

    @NonNull
    public final AlarmTextView noRecentUploadsText;

    @NonNull
    public final ImageView peekInButton;

    @NonNull
    public final AlarmTextView timestampText;

    /**
     * Typed as plain TextView, so any TextView or subclass under device_desc_text_view binds.
     */
    @NonNull
    public final TextView deviceDescText;

    private DalleLioCardBinding(@NonNull final LinearLayout root,
                                   @NonNull final ImageView gotoFeatureButton,
                                   @NonNull final AutoPagingViewPagerOverlay dalleLioPager,
                                   @NonNull final FrameLayout imageSection,
                                   @NonNull final AlarmTextView noRecentUploadsText,
                                   @NonNull final ImageView peekInButton,
                                   @NonNull final AlarmTextView timestampText,
                                   @NonNull final TextView deviceDescText) {
        this.root = root;
        this.gotoFeatureButton = gotoFeatureButton;
        this.dalleLioPager = dalleLioPager;
        this.imageSection = imageSection;
        this.noRecentUploadsText = noRecentUploadsText;
        this.peekInButton = peekInButton;
        this.timestampText = timestampText;
        this.deviceDescText = deviceDescText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * findChildViewById searches below rootView only, so the seven ids must sit on descendants;
     * checks run in field order, and the first absent one is the only one reported.
     */
    @NonNull
    public static DalleLioCardBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R2.ViewIds.card_goto_feature_screen;
            ImageView gotoFeatureButton = ViewBindings.findChildViewById(rootView, id);
            if (gotoFeatureButton == null) {
                break missingId;
            }

            id = R2.ViewIds.card_image_sensor_auto_paging_view_pager;
            AutoPagingViewPagerOverlay dalleLioPager = ViewBindings.findChildViewById(rootView, id);
            if (dalleLioPager == null) {
                break missingId;
            }

            // Worked case: if the button and pager are found but card_image_sensor_image_section
            // is absent, id holds that section's id when the break runs, and the message names it.
            id = R2.ViewIds.card_image_sensor_image_section;
            FrameLayout imageSection = ViewBindings.findChildViewById(rootView, id);
            if (imageSection == null) {
                break missingId;
            }

            id = R2.ViewIds.card_image_sensor_no_recent_uploads;
            AlarmTextView noRecentUploadsText = ViewBindings.findChildViewById(rootView, id);
            if (noRecentUploadsText == null) {
                break missingId;
            }

            id = R2.ViewIds.card_image_sensor_peek_in_button;
            ImageView peekInButton = ViewBindings.findChildViewById(rootView, id);
            if (peekInButton == null) {
                break missingId;
            }

            id = R2.ViewIds.card_image_sensor_timestamp;
            AlarmTextView timestampText = ViewBindings.findChildViewById(rootView, id);
            if (timestampText == null) {
                break missingId;
            }

            id = R2.ViewIds.device_desc_text_view;
            TextView deviceDescText = ViewBindings.findChildViewById(rootView, id);
            if (deviceDescText == null) {
                break missingId;
            }

            // Runs only when all seven lookups succeeded; the LinearLayout cast of rootView
            // happens here, so a missing child is reported before a wrong root type.
            return new DalleLioCardBinding((LinearLayout) rootView, gotoFeatureButton,
                    dalleLioPager, imageSection, noRecentUploadsText, peekInButton, timestampText,
                    deviceDescText);
        }
        // Reached only through a break; the failed id's resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
