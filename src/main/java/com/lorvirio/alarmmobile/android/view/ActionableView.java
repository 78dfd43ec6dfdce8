package com.lorvirio.alarmmobile.android.view;

import android.view.View;

/**
 * Provides various actions which can be invoked on an {@link android.view.View} implementation.
 *
 */
public interface ActionableView {

    /**
     * Receives the device view aspect ratio used to lay out this view.
     */
    void setLayoutParameters(float deviceViewAspectRatio);

    /** Sets the visibility of the 'host' View of this view. */
    public void setVisibility(int visibility);

    /** Sets the TalkBack text describing this view's action. */
    public void setTalkBackActionDescription(int descriptionId);

    /** Sets the listener for this view's presentation actions. */
    void setActionListener(View.OnClickListener listener);

    /** Returns the enabled state of this view. */
    public boolean isEnabled();
}
