/*
 * Binds an object detection screen with a ConstraintLayout root: a guideline, a button for
 * creating a recording schedule, an image, a skip description and an included header wrapped in
 * its own TorriDexHeaderBinding. Only bind constructs it, from an already inflated tree. bind
 * walks the children in a fixed order, delegates the header subtree to TorriDexHeaderBinding.bind
 * and throws at the first missing view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 */
public final class ObjectDetectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmButton createScheduleButton;

    /**
     * A ConstraintLayout Guideline is a positioning helper that draws nothing, yet bind still
     * requires it.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * This is a nested binding, not a view, built from the view found under
     * object_detection_header; callers reach the header's views through it.
     */
    @NonNull
    public final TorriDexHeaderBinding header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView skipDescription;

    private ObjectDetectionBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline, @NonNull AlarmButton createScheduleButton, @NonNull TorriDexHeaderBinding header, @NonNull ImageView image, @NonNull TextView skipDescription) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.createScheduleButton = createScheduleButton;
        this.header = header;
        this.image = image;
        this.skipDescription = skipDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ObjectDetectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = ViewIds.object_detection_create_recording_schedule;
            AlarmButton createScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (createScheduleButton == null) {
                break missingId;
            }

            // This step only checks that the included root exists. Whatever
            // TorriDexHeaderBinding.bind does with the subtree happens inside that call, before
            // the image and skip text are looked up.
            id = ViewIds.object_detection_header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            TorriDexHeaderBinding binding_header = TorriDexHeaderBinding.bind(header);

            id = ViewIds.object_detection_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.object_detection_skip_desc;
            TextView skipDescription = ViewBindings.findChildViewById(rootView, id);
            if (skipDescription == null) {
                break missingId;
            }

            // The arguments follow the constructor, which takes guideline before the schedule
            // button, unlike the field order.
            return new ObjectDetectionBinding((ConstraintLayout) rootView, guideline,
                    createScheduleButton, binding_header, image, skipDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
