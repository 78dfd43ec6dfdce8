/*
 * Binds a ConstraintLayout to six signal strength views: a description, a request button, a
 * barrier, an icon and two text views. bind finds each one by ID in order. It either returns a
 * binding holding them all or throws an exception naming the first ID not found.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class VideoSignalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final AlarmTextView signalStrengthDescription;

    @NonNull
    public final AlarmButton requestSignalStrengthButton;

    /**
     * A Barrier is a layout helper with no content of its own, yet bind still requires it, so
     * removing video_signal_barrier from the layout makes bind throw.
     */
    @NonNull
    public final Barrier signalBarrier;

    @NonNull
    public final ImageView signalStrengthIcon;

    @NonNull
    public final AlarmTextView signalStrengthTw;

    @NonNull
    public final AlarmTextView signalStrengthValueTw;

    private VideoSignalBinding(@NonNull ConstraintLayout root, @NonNull AlarmTextView signalStrengthDescription, @NonNull AlarmButton requestSignalStrengthButton, @NonNull Barrier signalBarrier, @NonNull ImageView signalStrengthIcon, @NonNull AlarmTextView signalStrengthTw, @NonNull AlarmTextView signalStrengthValueTw) {
        this.root = root;
        this.signalStrengthDescription = signalStrengthDescription;
        this.requestSignalStrengthButton = requestSignalStrengthButton;
        this.signalBarrier = signalBarrier;
        this.signalStrengthIcon = signalStrengthIcon;
        this.signalStrengthTw = signalStrengthTw;
        this.signalStrengthValueTw = signalStrengthValueTw;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Two field names do not follow their IDs. signalStrengthDescription comes from
     * signal_strength_description, without the video_ prefix the others carry, and
     * requestSignalStrengthButton comes from video_request_signal_strength_btn.
     */
    @NonNull
    public static VideoSignalBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before searching, so a break leaves it naming the view that was just
        // found absent, and later views are not searched.
        missingId: {
            id = R.id.signal_strength_description;
            AlarmTextView signalStrengthDescription = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthDescription == null) {
                break missingId;
            }

            id = R.id.video_request_signal_strength_btn;
            AlarmButton requestSignalStrengthButton = ViewBindings.findChildViewById(rootView, id);
            if (requestSignalStrengthButton == null) {
                break missingId;
            }

            id = R.id.video_signal_barrier;
            Barrier signalBarrier = ViewBindings.findChildViewById(rootView, id);
            if (signalBarrier == null) {
                break missingId;
            }

            id = R.id.video_signal_strength_icon;
            ImageView signalStrengthIcon = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthIcon == null) {
                break missingId;
            }

            id = R.id.video_signal_strength_tw;
            AlarmTextView signalStrengthTw = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthTw == null) {
                break missingId;
            }

            id = R.id.video_signal_strength_value_tw;
            AlarmTextView signalStrengthValueTw = ViewBindings.findChildViewById(rootView, id);
            if (signalStrengthValueTw == null) {
                break missingId;
            }

            // Reached only when all six children exist. The root must be a ConstraintLayout or the
            // cast throws ClassCastException.
            return new VideoSignalBinding((ConstraintLayout) rootView, signalStrengthDescription,
                    requestSignalStrengthButton, signalBarrier, signalStrengthIcon,
                    signalStrengthTw, signalStrengthValueTw);
        }
        // Example: with the first three views present and video_signal_strength_icon absent, id is
        // R.id.video_signal_strength_icon here, and the message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
