/*
 * Binds a small layout with a ConstraintLayout root and one custom text view for the playback
 * speed text. The one-argument inflate delegates to the three-argument form with no parent. That
 * form inflates the layout resource and then calls bind, which finds the text view or throws.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlaybackSpeedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlarmTextView txtPlaybackSpeed;

    private PlaybackSpeedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlarmTextView txtPlaybackSpeed) {
        this.rootView = rootView;
        this.txtPlaybackSpeed = txtPlaybackSpeed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaybackSpeedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, is used only to generate layout params; attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R2.LayoutIds.video_player_spinner_playback_speed_layout,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaybackSpeedBinding bind(@NonNull View rootView) {
        // Every required child view must be present; a missing one leads to the exception below.
        int id;
        missingId: {
            id = R2.ViewIds.txt_playback_speed;
            AlarmTextView txtPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
            if (txtPlaybackSpeed == null) {
                break missingId;
            }

            // Reached only when the text view was found; the root cast assumes a ConstraintLayout
            // root.
            return new PlaybackSpeedBinding((ConstraintLayout) rootView, txtPlaybackSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
