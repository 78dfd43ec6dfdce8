/*
 * Radio button layout for user engagement screens; it changes only the left margin of the button
 * text, read from a dimension resource.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvirio.alarmmobile.android.view.BaseRadioButtonLayout;

import app.resources2.DimenRes;

/**
 * Sets the radio button text view's left margin for user engagement screens
 */

public class UserEngagementRadioButtonLayout extends BaseRadioButtonLayout {

    public UserEngagementRadioButtonLayout(Context context) {
        super(context);
    }

    public UserEngagementRadioButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getButtonTextLeftMargin() {
        // getDimension returns pixels as a float and the cast truncates, so 16.75px becomes 16.
        return (int) getResources().getDimension(DimenRes.user_engagement_radio_button_to_text_padding);
    }
}
