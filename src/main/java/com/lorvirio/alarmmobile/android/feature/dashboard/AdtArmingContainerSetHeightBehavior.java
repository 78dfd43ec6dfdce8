/*
 * A CoordinatorLayout behavior that resizes the swipe-refresh child so its height follows the top
 * edge of any FrameLayout sibling plus a fixed offset. The height is recomputed each time the
 * coordinator reports that the sibling changed.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;

import app.util4.Logger2;

public class AdtArmingContainerSetHeightBehavior extends CoordinatorLayout.Behavior<AlarmSwipeRefreshLayout> {
    private final int heightOffset;
    private final boolean loggingEnabled;

    public AdtArmingContainerSetHeightBehavior(final Context context, final AttributeSet attrs, final int heightOffset,
                                               final boolean loggingEnabled) {
        super(context, attrs);
        this.heightOffset = heightOffset;
        this.loggingEnabled = loggingEnabled;
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent, final AlarmSwipeRefreshLayout child, final View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final AlarmSwipeRefreshLayout child,
                                          final View dependency) {
        // The cast assumes the child's parent is a CoordinatorLayout, which holds whenever this
        // behavior is attached through one.
        ViewGroup.MarginLayoutParams layoutParams = ((CoordinatorLayout.LayoutParams) child.getLayoutParams());
        // Example: dependency top 800 and offset -50 give a height of 750; a negative offset
        // shrinks the child so it ends above the sibling.
        layoutParams.height = dependency.getTop() + heightOffset;
        if(loggingEnabled) {
            Logger2.logInfo("onDependentViewChanged - height=" + layoutParams.height);
        }
        // Writing the changed params back through setLayoutParams makes the view lay itself out
        // again; editing the height field alone would not be applied.
        child.setLayoutParams(layoutParams);
        // Always reports a change, even when the height is unchanged.
        return true;
    }
}
