/*
 * Extends the material BottomSheetBehavior with a lock flag. Each of the six touch and
 * nested-scroll callbacks overridden here forwards to the base class only while unlocked. While
 * locked it does nothing or reports the event as not handled, so the user cannot drag or fling the
 * sheet. State changes through methods not overridden here still work while locked. onTouchEvent
 * also catches exceptions from the base class, logs them and treats the event as unconsumed.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util4.Logger2;

public class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V>
{
    private boolean locked = false;

    public LockableBottomSheetBehavior()
    {
        super();
    }

    public LockableBottomSheetBehavior(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull V child,
                                       @NonNull View directTargetChild,
                                       @NonNull View target,
                                       int axes)
    {
        if(!locked)
        {
            return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes);
        }
        // Declining the nested scroll means CoordinatorLayout sends this behavior no pre-scroll or
        // fling callbacks for that gesture.
        return false;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency, int type)
    {
        // A stop is forwarded only while unlocked, matching the start check above.
        if(!locked)
        {
            super.onStopNestedScroll(parent, child, dependency, type);
        }
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event)
    {
        if(!locked) {
            try {
                return super.onTouchEvent(parent, child, event);
            }
            catch (Exception e)
            {
                Logger2.logError("LockableBottomSheetBehavior onTouchEvent failed: " + e.getMessage());
                return false;
            }
        }
        return false;
    }

    public void setLocked(boolean locked)
    {
        // The flag is read on each callback, so the lock applies from the next touch or scroll
        // event.
        this.locked = locked;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event)
    {
        if(!locked)
        {
            return super.onInterceptTouchEvent(parent, child, event);
        }
        // Returning false means the behavior never intercepts, so touches pass on to the sheet's
        // children.
        return false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout,
                                    @NonNull V child,
                                    @NonNull View target,
                                    float velocityX,
                                    float velocityY)
    {
        if(!locked)
        {
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
        return false;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                  @NonNull V child,
                                  @NonNull View target,
                                  int dx,
                                  int dy,
                                  @NonNull int[] consumed)
    {
        if(!locked)
        {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        }
    }
}
