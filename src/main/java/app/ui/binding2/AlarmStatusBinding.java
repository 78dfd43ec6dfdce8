/*
 * Holds typed references to the views of an alarm status layout whose root is a FrameLayout, and
 * it is built only through bind. bind looks up five child views by resource id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that id. When
 * every view is found, bind passes all the references to the private constructor. The root is
 * stored twice, as rootView for getRoot and as the public container field. All fields are final,
 * so a binding describes one view tree for its whole life.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class AlarmStatusBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView alarmScheduleText;

    @NonNull
    public final LinearLayout cyvoLinContent;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView numAlarmsHeader;

    private AlarmStatusBinding(
        @NonNull FrameLayout rootView,
        @NonNull TextView alarmScheduleText,
        @NonNull LinearLayout cyvoLinContent,
        @NonNull FrameLayout container,
        @NonNull AppCompatImageView statusIcon,
        @NonNull ProgressBar loadingBar,
        @NonNull TextView numAlarmsHeader
    ) {
        this.rootView = rootView;
        this.alarmScheduleText = alarmScheduleText;
        this.cyvoLinContent = cyvoLinContent;
        this.container = container;
        this.statusIcon = statusIcon;
        this.loadingBar = loadingBar;
        this.numAlarmsHeader = numAlarmsHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches the root's
     * descendants but skips the root itself, so an id carried only by the root is not found. The
     * root must be a FrameLayout or the casts throw ClassCastException.
     */
    @NonNull
    public static AlarmStatusBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R2.ViewIds.alarm_schedule;
            TextView alarmScheduleText = ViewBindings.findChildViewById(rootView, id);
            if (alarmScheduleText == null) {
                break missingId;
            }

            id = R2.ViewIds.camera_arming_content;
            LinearLayout cyvoLinContent = ViewBindings.findChildViewById(rootView, id);
            if (cyvoLinContent == null) {
                break missingId;
            }

            // The cast sits between lookups, so with a root of another type the first two lookups
            // still run, and then ClassCastException is thrown instead of the missing-view error.
            FrameLayout container = (FrameLayout) rootView;

            id = R2.ViewIds.img_alarm_status;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R2.ViewIds.loading_view;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R2.ViewIds.num_alarms_header;
            TextView numAlarmsHeader = ViewBindings.findChildViewById(rootView, id);
            if (numAlarmsHeader == null) {
                break missingId;
            }

            return new AlarmStatusBinding((FrameLayout) rootView, alarmScheduleText,
                    cyvoLinContent, container, statusIcon, loadingBar, numAlarmsHeader);
        }
        // id still holds the id of the lookup that failed. For example, if alarm_schedule and
        // camera_arming_content exist but img_alarm_status does not, the message ends with the
        // resource name of img_alarm_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
