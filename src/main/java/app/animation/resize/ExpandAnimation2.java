/*
 * Grows a view from a one-pixel height to its measured natural height. The constructor measures,
 * collapses and shows the view and sets duration, start delay and easing; the framework then calls
 * applyTransformation on each frame.
 */
package app.animation.resize;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import app.animation4.DensityDurationKt;
import app.animation4.ScreenPositionKt;

public class ExpandAnimation2 extends Animation implements DurationProvider {
    private final View view;
    private final int targetHeight;

    public ExpandAnimation2(View view, float delay) {
        this.view = view;

        // Measures at the parent's exact width with unbounded height, so the result is the full
        // height the content wants at that width.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getMeasuredWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);

        long expandDuration = DensityDurationKt.scrollDurationForDistance(targetHeight, view, delay);
        setDuration(expandDuration);

        long startDelay = ScreenPositionKt.animationDelayForView(this, view);
        restrictDuration(startDelay);

        AccelerateDecelerateInterpolator accDecInterp = new AccelerateDecelerateInterpolator();
        setInterpolator(accDecInterp);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        // Scales the target by progress, so 200 px at 0.5 gives 100 px; at the end WRAP_CONTENT
        // lets the view follow later content changes.
        view.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);

        view.requestLayout();

    }

    @Override
    public long getDefaultDuration() {
        return 300;
    }
}
