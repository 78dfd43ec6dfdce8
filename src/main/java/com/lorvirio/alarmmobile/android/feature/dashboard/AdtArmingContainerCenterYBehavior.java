/*
 * A CoordinatorLayout behavior that, while centering is switched on, moves the arming panel and
 * the sensors/troubles panel inside the swipe-refresh child each time a FrameLayout sibling
 * changes. The coordinator first asks layoutDependsOn which siblings to track, then calls
 * onDependentViewChanged to set the panels' Y positions. setCenterEnabled gates that work, and it
 * starts out false, so nothing moves until it is called with true.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

import app.resources2.ViewIds;

import app.util4.Logger2;

public class AdtArmingContainerCenterYBehavior extends CoordinatorLayout.Behavior<AlarmSwipeRefreshLayout> {
    private boolean centerEnabled;
    private final boolean loggingEnabled;

    public AdtArmingContainerCenterYBehavior(final Context context, final AttributeSet attrs,
                                             final boolean loggingEnabled) {
        super(context, attrs);
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final AlarmSwipeRefreshLayout child, final View dependency) {
        return dependency instanceof FrameLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, AlarmSwipeRefreshLayout child, View dependency) {
        // When centering is off, or either panel is not found in the child, nothing moves and
        // false is returned so the coordinator sees no change.
        if (centerEnabled) {
            final View armingContainer = child.findViewById(ViewIds.arming_container);
            final View sensorsTroublesLayout = child.findViewById(ViewIds.security_sensors_troubles_layout);
            final View swaContainer = child.findViewById(ViewIds.swa_container);
            if (armingContainer != null && sensorsTroublesLayout != null) {
                // allow center of arming panel and sensor/troubles panel, to be center of dashboard area
                final int layoutHeight = armingContainer.getHeight() + sensorsTroublesLayout.getHeight();
                // The arithmetic is int and the division truncates. Example: dependency top 1000,
                // arming height 200, sensors height 300, swa height 100 gives (1000 - 500 + 100) /
                // 2 = 300; a missing swa container counts as 0.
                armingContainer.setY((dependency.getTop() - layoutHeight
                        + (swaContainer != null ? swaContainer.getHeight() : 0)) / 2);
                // The sensors panel is stacked directly under the arming panel, using the Y just
                // set; in the example that is 300 + 200 = 500.
                final float y = armingContainer.getY() + armingContainer.getHeight();
                if (loggingEnabled) {
                    Logger2.logInfo("onDependentViewChanged - newY=" + y);
                }
                sensorsTroublesLayout.setY(y);
                return true;
            }
        }
        return false;
    }

    public void setCenterEnabled(boolean centerEnabled) {
        this.centerEnabled = centerEnabled;
    }
}
