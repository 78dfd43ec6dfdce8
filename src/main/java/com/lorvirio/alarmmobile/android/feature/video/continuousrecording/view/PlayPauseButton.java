/*
 * A RelativeLayout that keeps a play/pause flag and mirrors it on its child image view with id
 * timeline_scrubber_play_pause_button_icon. update maps a streamer state to the flag, and
 * setIsOpen stores it and then shows the pause icon when the flag is true and the play icon when
 * it is false. isOpen reads back the stored flag. The child icon is looked up on every setIsOpen
 * call, so the icon only changes once that child exists in this layout.
 */
package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model.ContinuousRecordingStateEnum;

public class PlayPauseButton extends RelativeLayout
{
    private boolean mIsPlayState;

    public PlayPauseButton(Context context)
    {
        super(context);
    }

    public PlayPauseButton(Context context,
                           AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PlayPauseButton(Context context,
                           AttributeSet attrs,
                           int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public PlayPauseButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setIsOpen(boolean isPlayState)
    {
        mIsPlayState = isPlayState;
        ImageView playPauseIcon = (ImageView) findViewById(R.id.timeline_scrubber_play_pause_button_icon);
        // When the icon child is not found, the flag is still stored but no image changes, so a
        // later call is needed to show it.
        if(null != playPauseIcon)
        {
            playPauseIcon.setImageResource(isOpen() ? R.drawable.icn_pause : R.drawable.icn_play);
        }
    }

    public boolean isOpen()
    {
        return mIsPlayState;
    }

    public void update(ContinuousRecordingStateEnum streamerState)
    {
        switch(streamerState)
        {
            case READY:
            case DISCONNECTING:
            case STOPPED:
            case PAUSED:
            case REACHED_END_OF_LATEST_RECORDING:
                setIsOpen(false);
                break;
            // CONNECTING counts as playing, so the pause icon already shows while the stream is
            // still starting.
            case CONNECTING:
            case PLAYING:
                setIsOpen(true);
                break;
            // Any other state leaves both the flag and the icon as they were.
            default:
                break;
        }
    }
}
