package com.lorvirio.alarmmobile.android.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.lorvirio.alarmmobile.android.R;

/**
 * Static View object utility methods
 */
public class ViewUtils {

    /**
     * Given a View and a pair of (x, y) coordinates, check to see whether the View's extents include the point.
     * Does not take into account Views' borders.
     *
     * @param view The View
     * @param x The x coordinate of the point
     * @param y The y coordinate of the point
     * @return {@code true} if the point is within the View's border, {@code false} if not.
     */
    public static boolean hitTest(View view, int x, int y) {
        // Get the view's position in the parent:
        final int tx = (int) (ViewCompat.getTranslationX(view) + 0.5f);
        // Each translation is rounded by adding 0.5 and truncating, so 4.6 becomes 5. The result
        // shifts the layout edges, so the test follows a translated view in its parent's
        // coordinates. All four edges are inclusive: x equal to right still hits.
        final int ty = (int) (ViewCompat.getTranslationY(view) + 0.5f);
        final int left = view.getLeft() + tx;
        final int right = view.getRight() + tx;
        final int top = view.getTop() + ty;
        final int bottom = view.getBottom() + ty;

        // Check if the coordinates are in range:
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * Creates a horizontal separating space between list elements
     *
     * @param context   application context
     * @return  The created divider view. Can be added to a parent view via addView()
     */
    public static View createDivider(Context context) {
        // The layout is inflated with a null root, so layout params from the XML root are dropped
        // and the parent's addView supplies its own. The cast throws ClassCastException if the
        // layout's root is not a FrameLayout.
        return (FrameLayout) LayoutInflater.from(context).inflate(R.layout.horizontal_divider_line, null);
    }

    /**
     * Switch between two views using an alpha animation. Both views must belong to the same parent.
     *
     * @param newView The view that will replace the existing view.
     * @param oldView The existing view that will be replaced.
     * @param visibility The Visibility of the old view after the crossfade.
     * @param duration The duration of the crossfade
     */
    public static void crossfadeViews(final View newView, final View oldView, final int visibility, final int duration) {
        crossfadeViews(newView, oldView, visibility, duration, 0, null);
    }

    public static void crossfadeViews(final View newView, final View oldView, final int visibility, final int duration, boolean resetAlphaValue) {
        crossfadeViews(newView, oldView, visibility, duration, 0, null, resetAlphaValue);
    }

    /**
     * Switch between two views, in a fade in, fade out manner
     *
     * @param newView The view that will replace the existing view.
     * @param oldView The existing view that will be replaced.
     * @param visibility The Visibility of the old view after the crossfade.
     * @param duration The duration of the crossfade
     * @param startDelay The delay for the animation
     * @param interpolator
     */
    public static void crossfadeViews(final View newView, final View oldView, final int visibility, final int duration, final int startDelay, final Interpolator interpolator) {
        crossfadeViews(newView, oldView, visibility, duration, startDelay, interpolator, false);
    }

    /**
     * Switch between two views, in a fade in, fade out manner
     *
     * @param newView The view that will replace the existing view.
     * @param oldView The existing view that will be replaced.
     * @param visibility The Visibility of the old view after the crossfade.
     * @param duration The duration of the crossfade
     * @param startDelay The delay for the animation
     * @param interpolator
     * @param resetAlphaValue whether the old view's alpha is restored to 1 after the crossfade
     */
    public static void crossfadeViews(final View newView, final View oldView, final int visibility, final int duration, final int startDelay, final Interpolator interpolator, final boolean resetAlphaValue) {
        // Alpha is zeroed before the view is made visible, so it never shows at full opacity
        // before the fade starts.
        newView.setAlpha(0f);
        newView.setVisibility(View.VISIBLE);
        // setListener(null) clears any listener an earlier call left on this view's animator, such
        // as the old-view listener below. Without this, that listener would change the view's
        // visibility when this fade ends.
        newView.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(null)
                .setStartDelay(startDelay);

        // The old view stays at alpha 0 after the fade unless resetAlphaValue is set. Making it
        // visible later would then still show nothing.
        oldView.animate()
                .alpha(0f)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        oldView.setVisibility(visibility);
                        if(resetAlphaValue) oldView.setAlpha(1);
                    }
                })
                .setStartDelay(startDelay);
    }

    /**
     * Show the provided view with the provided animation
     *
     * @param view view to be animated
     * @param delay delay of the animation in milliseconds
     * @param animationId id of the animation to be loaded
     */
    public static void showViewWithAnimation(final View view, long delay, int animationId){
        // Does nothing when the view is already visible, so repeated calls do not restart the
        // animation. The delay in ms becomes the animation's start offset.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
            Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationId);
            view.setVisibility(View.VISIBLE);
            animation.setStartOffset(delay);
            view.startAnimation(animation);
        }
    }

    /**
     * Shows the view at full alpha, then after startDelay fades it to 0 over duration and sets it
     * INVISIBLE. For example, a delay of 2000 with a duration of 300 keeps it fully shown for 2 s.
     */
    public static void show(final View toBeVisible, final int duration, final int startDelay) {
        // The cancel happens before the alpha and visibility reset, so anything the previous
        // animation leaves behind is overwritten by them.
        toBeVisible.animate().cancel(); //clear any existing animation listeners
        toBeVisible.setAlpha(1f);
        toBeVisible.setVisibility(View.VISIBLE);

        toBeVisible.animate()
                .alpha(0f)
                .setStartDelay(startDelay)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toBeVisible.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Populate the provided Rect with the current visual dimensions of the provided View.
     *
     * @param view The view who's dimensions we care about.
     * @param rect The rectangle to populate.
     * @return android's position array
     */
    public static int[] populateRect(View view, Rect rect) {
        // Uses screen coordinates, not window coordinates. Width and height are the laid-out size
        // and ignore any scale transform. For example, location (20, 100) with size 50x30 gives
        // Rect(20, 100, 70, 130). The returned array is that same top-left pair.
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        rect.left = loc[0];
        rect.top = loc[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return loc;
    }

    /**
     * Get the Rect describing the current visual dimensions of THIS view.
     *
     * @param view The view who's dimensions we care about.
     * @return A rect describing the current view dimensions.
     */
    public static Rect getRect(View view) {
        Rect rect = new Rect();
        populateRect(view, rect);
        return rect;
    }

    /**
     * Calls setSelected(true) on the provided set of views after the provided delay in ms.
     *
     * @param delay delay after which views will be set as selected, they will not focus until set as selected
     * @param views android TextViews that should be set as selected, cannot have auto scroll text view take focus
     *              without them being selected
     */
    public static void postSelectOnTextViews(final long delay, final TextView... views) {
        // With no views there is nothing to post on. Otherwise all views are selected in one
        // runnable posted on the first view after delay ms. Selection is what lets marquee text
        // scroll.
        if (views.length == 0) return;

        views[0].postDelayed(new Runnable() {
            @Override
            public void run() {
                for (TextView tv : views) {
                    tv.setSelected(true);
                }

            }
        }, delay);
    }
}
