/*
 * Shows a play or pause icon for continuous recording playback and keeps a flag for which state it
 * is in. The flag is set either directly or by mapping a ContinuousRecordingStateEnum.
 */
package com.lorvirio.alarmmobile.android.feature.video.cloudrecording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingStateEnum;

public class PlayPauseButton extends RelativeLayout {
    private boolean mIsPlayState;

    public PlayPauseButton(Context context) {
        super(context);
    }

    public PlayPauseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * true stores the playing flag and shows the pause icon, false shows the play icon; if the
     * icon child is not found yet, only the flag changes.
     */
    public void setIsOpen(boolean isOpen) {
        mIsPlayState = isOpen;

        ImageView playIcon = (ImageView) this.findViewById(R.id.play_button_icon);
        if (playIcon != null) {
            playIcon.setImageResource(isOpen() ? R.drawable.icn_pause : R.drawable.icn_play);
        }
    }

    public boolean isOpen() {
        return mIsPlayState;
    }

    public void update(ContinuousRecordingStateEnum state) {
        // Connecting counts as playing, so the pause icon appears before playback starts; any
        // state not listed leaves the button unchanged.
        switch (state) {
            case READY:
            case DISCONNECTING:
            case STOPPED:
            case PAUSED:
            case REACHED_END_OF_LATEST_RECORDING:
                setIsOpen(false);
                break;
            case CONNECTING:
            case PLAYING:
                setIsOpen(true);
                break;
            default:
                break;
        }
    }
}
