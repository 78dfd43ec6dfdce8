/*
 * Animates a view between collapsed and expanded heights. It keeps an expanded flag, an optional
 * arrow that rotates to -180 or 0 degrees, and a set of views that stay unclickable while an
 * animation runs. Each animateExpansion call picks a branch from the current flag and the two
 * heights, then starts a collapse, expand or layout-height animation. It also posts a delayed task
 * that updates the flag and re-enables the views once that animation's duration has passed. The
 * owner's lifecycle is observed, so onDestroy drops the references and cancels the last recorded
 * animation.
 */
package app.animation4;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.animation.resize.CollapseAnimation;
import app.animation.resize.ExpandAnimation2;

public class ViewExpander implements DefaultLifecycleObserver {
    /**
     * View whose animation and layout height are driven; it is set to null in onDestroy.
     */
    private View view;
    /**
     * Views made unclickable while an animation runs; this stays null with the two-argument
     * constructor, and then click toggling is skipped.
     */
    private ArrayList<View> clickableViews;
    private ImageView arrowView;
    /**
     * Chooses the branch in animateExpansion. It changes only when the posted delay runs, so
     * during an animation it still holds the previous state, and a second call started then takes
     * the same branch again.
     */
    private boolean expanded;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs this object.
     */
    private final Handler handler;
    /**
     * Kept only so onDestroy can cancel it.
     */
    private Animation currentAnimation;
    private Animation.AnimationListener collapseListener;
    private Animation.AnimationListener enterListener;

    /**
     * This constructor leaves clickableViews and arrowView null. It needs a non-null owner,
     * because it calls getLifecycle without a check.
     */
    public ViewExpander(View view, LifecycleOwner owner) {
        this.view = view;
        this.expanded = false;
        this.handler = new Handler();
        owner.getLifecycle().addObserver(this);
    }

    /**
     * @param animator animator producing int height values
     * retrieves the animated value and then grabs
     * the View's LayoutParam fields then sets the height
     * */
    private void updateHeight(ValueAnimator animator) {
        int height = (Integer)animator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        layoutParams.height = height;
        this.view.setLayoutParams(layoutParams);
    }

    /**
     * sets the expanded state to false
     * iterates over the ArrayList and sets the views to clickable
     * */
    private void markCollapsed() {
        this.expanded = false;
        this.setChildrenClickable(true);
    }

    /**
     * Re-enables the children just as markCollapsed does; only the animation window itself
     * disables them.
     */
    private void markExpanded() {
        this.expanded = true;
        this.setChildrenClickable(true);
    }

    /**
     * Rotation is absolute (-180 for expanded, 0 for collapsed) and is animated over the given
     * duration; without an arrow this does nothing.
     */
    private void rotateArrowUp(long duration) {
        if (this.arrowView != null) {
            this.arrowView.animate().rotation(-180.0F).setDuration(duration);
        }

    }

    private void rotateArrowDown(long duration) {
        if (this.arrowView != null) {
            this.arrowView.animate().rotation(0.0F).setDuration(duration);
        }

    }

    private void setChildrenClickable(boolean clickable) {
        // The null check also stops delayed marks posted before onDestroy from throwing after the
        // list is dropped.
        if (this.clickableViews != null) {
            Iterator iterator = this.clickableViews.iterator();

            while(iterator.hasNext()) {
                ((View)iterator.next()).setClickable(clickable);
            }
        }

    }

    public boolean isExpanded() {
        return this.expanded;
    }

    /**
     * Both heights are -1 here, so this toggles: a view whose flag is already set takes the
     * collapse branch instead.
     */
    public void expand() {
        this.expandWithScale(1.5F);
    }

    public void expandWithScale(float scale) {
        this.animateExpansion(scale, -1, -1);
    }

    public void animateExpansion(float scale, int fromHeight, int toHeight) {
        // Children stay unclickable until the posted mark runs.
        this.setChildrenClickable(false);
        // This is built in every branch so that its duration can time the arrow and the collapse;
        // it is started only in the collapse branch.
        Animation collapseAnimation = new CollapseAnimation(this.view, scale);
        long collapseDuration = collapseAnimation.getDuration();
        // A positive start height with a zero target forces the expanded branch, and because
        // toHeight is 0 that branch collapses. So animateHeights(300, 0) always runs
        // CollapseAnimation, whatever the flag was.
        if (fromHeight > 0 && toHeight == 0) {
            this.expanded = true;
        }

        if (this.expanded) {
            // When both heights are positive and the flag is set, the layout height is animated
            // directly, for example from 300 to 500, instead of using the scale animations.
            if (toHeight > 0 && fromHeight > 0) {
                this.rotateArrowUp(collapseDuration);
                ValueAnimator heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
                ViewExpander expander = this;
                heightAnimator.addUpdateListener(valueAnimator -> {
                    expander.updateHeight(valueAnimator);
                } );
                // The duration takes the signed difference, which is negative when the view grows:
                // 300 to 500 gives -200.
                heightAnimator.setDuration(DensityDurationKt.scrollDurationForDistance(fromHeight - toHeight, this.view, 1.5F));
                heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                heightAnimator.start();
                // The flag and the clicks update only after the height animator's duration has
                // passed.
                this.handler.postDelayed(() -> {
                    this.markExpanded();
                }, heightAnimator.getDuration());
            } else {
                if (this.collapseListener != null) {
                    collapseAnimation.setAnimationListener(this.collapseListener);
                }

                // The collapse listener, if set, is attached only here; the height animator branch
                // never calls it.
                this.view.startAnimation(collapseAnimation);
                this.rotateArrowDown(collapseDuration);
                this.handler.postDelayed(() -> {
                    this.markCollapsed();
                }, collapseDuration);
            }

            this.currentAnimation = collapseAnimation;
        } else {
            // When the flag is clear, the heights are ignored, so animateHeights(300, 500) on a
            // collapsed view runs the scale-based expand. The expand listener is attached only in
            // this branch.
            Animation expandAnimation = new ExpandAnimation2(this.view, scale);
            long expandDuration = expandAnimation.getDuration();
            if (this.enterListener != null) {
                expandAnimation.setAnimationListener(this.enterListener);
            }

            this.view.startAnimation(expandAnimation);
            this.rotateArrowUp(expandDuration);
            this.handler.postDelayed(() -> {
                markExpanded();
            }, expandDuration);
            this.currentAnimation = expandAnimation;
        }

    }

    public void animateHeights(int fromHeight, int toHeight) {
        this.animateExpansion(1.5F, fromHeight, toHeight);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Removing itself stops the lifecycle from holding this object; any later calls run
        // against the nulled fields.
        owner.getLifecycle().removeObserver(this);
        this.view = null;
        this.clickableViews = null;
        this.arrowView = null;
        if (this.currentAnimation != null) {
            this.currentAnimation.cancel();
            this.currentAnimation = null;
        }

    }

    /**
     * takes the duration of a collapse animation for the view
     * and calls rotateArrowDown with that value
     * */
    public void resetArrow() {
        this.rotateArrowDown((new CollapseAnimation(this.view, 1.5F)).getDuration());
    }

    public void setCollapseListener(Animation.AnimationListener listener) {
        this.collapseListener = listener;
    }

    /**
     * Updates only the flag: no animation runs, the arrow does not change, and the children's
     * clickability stays as it is.
     */
    public void setExpandedState(boolean expanded) {
        this.setExpandedWithArrow(expanded, false);
    }

    /**
     * sets the expanded state; when rotateArrow is true the arrow
     * is turned to match it without animation */
    public void setExpandedWithArrow(boolean expanded, boolean rotateArrow) {
        this.expanded = expanded;
        if (rotateArrow && this.arrowView != null) {
            this.arrowView.setRotation(expanded ? -180.0F : 0.0F);
        }

    }

    public void setExpandListener(Animation.AnimationListener listener) {
        this.enterListener = listener;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public ViewExpander(View view, View clickableView, ImageView arrowView, LifecycleOwner owner) {
        this(view, new View[]{clickableView}, arrowView, owner);
    }

    /**
     * Unlike the first constructor, this one allows a null owner; it then skips lifecycle
     * observation, so nothing registers it for onDestroy.
     */
    public ViewExpander(View view, View[] clickableViews, ImageView arrowView, LifecycleOwner owner) {
        this.view = view;
        this.clickableViews = new ArrayList();
        // Copies the array contents into a new list; the array itself is not kept.
        Collections.addAll(this.clickableViews, clickableViews);
        this.arrowView = arrowView;
        this.expanded = false;
        this.handler = new Handler();
        if (owner != null) {
            owner.getLifecycle().addObserver(this);
        }
    }
}
