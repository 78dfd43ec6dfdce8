/*
 * Holds typed references to four required children of a root whose class is not fixed, so bind
 * takes any View and stores it without a cast. bind looks up the children in order and throws
 * naming the first one missing. There is no inflate, so callers supply a root that is already
 * inflated.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

public final class LiveVideoBinding implements ViewBinding {
    /**
     * Typed as a plain View, so getRoot needs no cast and bind accepts a root of any class.
     */
    @NonNull
    private final View root;

    @NonNull
    public final TintableImageView ivPlayButton;

    @NonNull
    public final View ivPlayButtonOpaqueBg;

    @NonNull
    public final BrandedProgressBar liveVideoProgressBar;

    @NonNull
    public final AlarmTextView tvTimeoutInfo;

    private LiveVideoBinding(@NonNull View root, @NonNull TintableImageView ivPlayButton,
            @NonNull View ivPlayButtonOpaqueBg, @NonNull BrandedProgressBar liveVideoProgressBar,
            @NonNull AlarmTextView tvTimeoutInfo) {
        this.root = root;
        this.ivPlayButton = ivPlayButton;
        this.ivPlayButtonOpaqueBg = ivPlayButtonOpaqueBg;
        this.liveVideoProgressBar = liveVideoProgressBar;
        this.tvTimeoutInfo = tvTimeoutInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LiveVideoBinding bind(@NonNull View view) {
        int id;
        id = app.resources2.R2.ViewIds.iv_play_button;
        TintableImageView ivPlayButton = ViewBindings.findChildViewById(view, id);
        if (ivPlayButton != null) {
            id = app.resources2.R2.ViewIds.iv_play_button_opaque_bg;
            // Bound as a plain View since only its presence under this id is required.
            View ivPlayButtonOpaqueBg = ViewBindings.findChildViewById(view, id);
            if (ivPlayButtonOpaqueBg != null) {
                id = app.resources2.R2.ViewIds.live_video_progress_bar;
                BrandedProgressBar liveVideoProgressBar = ViewBindings.findChildViewById(view, id);
                if (liveVideoProgressBar != null) {
                    id = app.resources2.R2.ViewIds.tv_timeout_info;
                    AlarmTextView tvTimeoutInfo = ViewBindings.findChildViewById(view, id);
                    if (tvTimeoutInfo != null) {
                        // No cast is applied to view here, so the only failure bind can report is
                        // a missing child.
                        return new LiveVideoBinding(view, ivPlayButton, ivPlayButtonOpaqueBg, liveVideoProgressBar,
                                tvTimeoutInfo);
                    }
                }
            }
        }
        // id still holds the lookup that returned null; for example, it is tv_timeout_info when
        // only the last check fails.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
