/*
 * Wraps a doorbell list item: a LinearLayout root holding two TintableImageView buttons,
 * cantConnectLayout, an ImageView16x9 camera frame inside a DynamicAspectRatioFrameLayout, a start
 * glyph and its layout, a troubleshoot text and a no-permissions text. inflate builds the item and
 * passes the root to bind, which looks up all nine children by id in a fixed order. The binding is
 * constructed only when every lookup succeeds. The first null result stops the search and raises
 * an exception naming that id. Fields are final and public, so callers read the views directly but
 * cannot replace them.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.feature.video.common.view.DynamicAspectRatioFrameLayout;
import com.lorvirio.alarmmobile.android.view.ImageView16x9;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import app.resources2.R2;

public final class DoorbellItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TintableImageView batteryTroubleConditionButton;

    @NonNull
    public final LinearLayout cantConnectLayout;

    @NonNull
    public final ImageView16x9 cameraFrame;

    @NonNull
    public final DynamicAspectRatioFrameLayout cameraFrameLayout;

    @NonNull
    public final TintableImageView cameraStartGlyph;

    @NonNull
    public final RelativeLayout cameraStartLayout;

    @NonNull
    public final TextView noPermissionsText;

    @NonNull
    public final AlarmTextView troubleshootText;

    @NonNull
    public final TintableImageView videoCameraRecordedButton;

    /**
     * The constructor takes views in bind's lookup order, with videoCameraRecordedButton second
     * and troubleshootText before noPermissionsText. This differs from the field order, so a new
     * view must go in at the matching position in both the call and the signature.
     */
    private DoorbellItemBinding(@NonNull LinearLayout rootView,
                                @NonNull TintableImageView batteryTroubleConditionButton,
                                @NonNull TintableImageView videoCameraRecordedButton,
                                @NonNull LinearLayout cantConnectLayout,
                                @NonNull ImageView16x9 cameraFrame,
                                @NonNull DynamicAspectRatioFrameLayout cameraFrameLayout,
                                @NonNull TintableImageView cameraStartGlyph,
                                @NonNull RelativeLayout cameraStartLayout,
                                @NonNull AlarmTextView troubleshootText,
                                @NonNull TextView noPermissionsText) {
        this.rootView = rootView;
        this.batteryTroubleConditionButton = batteryTroubleConditionButton;
        this.videoCameraRecordedButton = videoCameraRecordedButton;
        this.cantConnectLayout = cantConnectLayout;
        this.cameraFrame = cameraFrame;
        this.cameraFrameLayout = cameraFrameLayout;
        this.cameraStartGlyph = cameraStartGlyph;
        this.cameraStartLayout = cameraStartLayout;
        this.noPermissionsText = noPermissionsText;
        this.troubleshootText = troubleshootText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DoorbellItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the item root itself. The parent, if given, only supplies
        // layout params until the optional addView.
        View root = inflater.inflate(R2.LayoutIds.doorbell_item, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, because addView is called on it when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoorbellItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Nine lookups follow, and each sets id before searching, so whichever one breaks out
        // leaves its own id for the message.
        missingId: {
            id = R2.ViewIds.battery_trouble_condition_button;
            TintableImageView batteryTroubleConditionButton = ViewBindings.findChildViewById(rootView, id);
            if (batteryTroubleConditionButton == null) {
                break missingId;
            }

            // Typed as TintableImageView like the battery button, so a view of another type under
            // this id fails with ClassCastException at this assignment.
            id = R2.ViewIds.video_camera_recorded_button;
            TintableImageView videoCameraRecordedButton = ViewBindings.findChildViewById(rootView, id);
            if (videoCameraRecordedButton == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_camera_cant_connect_layout;
            LinearLayout cantConnectLayout = ViewBindings.findChildViewById(rootView, id);
            if (cantConnectLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_camera_frame;
            // The frame and its enclosing layout are separate lookups, and both are searched from
            // the item root rather than one from the other.
            ImageView16x9 cameraFrame = ViewBindings.findChildViewById(rootView, id);
            if (cameraFrame == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_camera_frame_layout;
            DynamicAspectRatioFrameLayout cameraFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraFrameLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_camera_start_glyph;
            TintableImageView cameraStartGlyph = ViewBindings.findChildViewById(rootView, id);
            if (cameraStartGlyph == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_camera_start_layout;
            RelativeLayout cameraStartLayout = ViewBindings.findChildViewById(rootView, id);
            if (cameraStartLayout == null) {
                break missingId;
            }

            id = R2.ViewIds.video_card_troubleshoot;
            AlarmTextView troubleshootText = ViewBindings.findChildViewById(rootView, id);
            if (troubleshootText == null) {
                break missingId;
            }

            id = R2.ViewIds.video_no_live_video_permissions_text_view;
            // The last lookup uses a plain TextView type, unlike the AlarmTextView used for the
            // troubleshoot text above.
            TextView noPermissionsText = ViewBindings.findChildViewById(rootView, id);
            if (noPermissionsText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException after
            // all nine views were found.
            return new DoorbellItemBinding((LinearLayout) rootView, batteryTroubleConditionButton,
                    videoCameraRecordedButton, cantConnectLayout, cameraFrame, cameraFrameLayout,
                    cameraStartGlyph, cameraStartLayout, troubleshootText, noPermissionsText);
        }
        // For example, if video_card_camera_start_layout is absent, the first six lookups succeed
        // and id holds R2.ViewIds.video_card_camera_start_layout. The last two lookups are
        // skipped, and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
