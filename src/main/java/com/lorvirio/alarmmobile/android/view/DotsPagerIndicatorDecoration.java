/*
 * Draws a page indicator of up to five dots over a horizontally paged RecyclerView, with chevron
 * arrows standing in for end slots when there are more pages than fit. Each onDrawOver pass reads
 * how far the first visible child has scrolled off its left edge, turns that into an eased
 * progress value, picks the highlighted dot and which arrows show (mirrored for RTL), then draws
 * the background box, the arrows and the dots clipped to the space between them. The constructor
 * flag chooses the placement: below the list, getItemOffsets reserves INDICATOR_HEIGHT under every
 * item and no background is drawn; otherwise the box overlays the content 8dp above the bottom.
 * getTotalDotIndicatorWidth returns the same width the box gets at draw time.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.lorvirio.alarmmobile.android.R;
import app.util2.RtlHelper;

public class DotsPagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from the system display metrics, so every size constant below is fixed in pixels
     * when the class loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    private final int mColorDotActive;
    private final int mColorDotInactive;

    private static final float INDICATOR_STROKE_WIDTH = 2.0f * DP;
    private static final float INDICATOR_ITEM_LENGTH = 4.0f * DP;
    private static final float INDICATOR_ITEM_PADDING = 14.0f * DP;

    private static final int INDICATOR_HEIGHT = (int) (50.0f * DP);
    /**
     * One dot slot is the dot radius plus padding, so 18dp; the dot is drawn with radius
     * INDICATOR_ITEM_LENGTH, so its 8dp diameter sits inside the slot.
     */
    private static final int INDICATOR_WIDTH = (int) (INDICATOR_ITEM_LENGTH + INDICATOR_ITEM_PADDING);
    private static final int ARROW_SIZE = (int) (12.0f * DP);
    private static final int SIDE_PADDING = (int) (8.0f * DP);

    private static final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
    private boolean mIsBelowRecyclerView;

    private final int BOX_HEIGHT;
    private final int BOTTOM_MARGIN;

    private final Paint mPaint = new Paint();

    private final Drawable mBackgroundDrawable;
    private final Drawable mLeftArrowDrawable;
    private final Drawable mRightArrowDrawable;

    private Animation mAnimation;
    private final Rect mBoxRect = new Rect();
    private final Rect mDotsRect = new Rect();
    private final Rect mArrowRect = new Rect();
    private final Transformation mTransformation = new Transformation();

    public DotsPagerIndicatorDecoration(@ColorInt int dotActiveColor, @ColorInt int dotInactiveColor, boolean isIndicatorBelowRecyclerView, Context context) {

        // The overlay height comes from a dimension resource; the below-list height matches the
        // offset reserved in getItemOffsets.
        BOX_HEIGHT = isIndicatorBelowRecyclerView ? INDICATOR_HEIGHT : context.getResources().getDimensionPixelSize(R.dimen.video_overlay_height);
        BOTTOM_MARGIN = isIndicatorBelowRecyclerView ? 0 : (int) (8f * DP);

        this.mPaint.setStrokeCap(Paint.Cap.ROUND);
        this.mPaint.setStrokeWidth(INDICATOR_STROKE_WIDTH);
        this.mPaint.setStyle(Paint.Style.FILL);
        this.mPaint.setAntiAlias(true);

        mColorDotActive = dotActiveColor;
        mColorDotInactive = dotInactiveColor;

        mIsBelowRecyclerView = isIndicatorBelowRecyclerView;

        mBackgroundDrawable = (isIndicatorBelowRecyclerView)
                ? null
                : ContextCompat.getDrawable(context, R.drawable.background_camera_button);
        mLeftArrowDrawable = ContextCompat.getDrawable(context, R.drawable.icn_chevron_left);
        mRightArrowDrawable = ContextCompat.getDrawable(context, R.drawable.icn_chevron_right);

        @ColorInt int arrowTintColor = ContextCompat.getColor(context, R.color.video_indicator_arrow);
        DrawableCompat.setTint(mLeftArrowDrawable, arrowTintColor);
        DrawableCompat.setTint(mRightArrowDrawable, arrowTintColor);

        mArrowRect.set(0, 0, ARROW_SIZE, ARROW_SIZE);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);

        // The adapter is read without a null check, so the decoration needs an adapter attached;
        // with fewer than two items nothing is drawn.
        int itemCount = recyclerView.getAdapter().getItemCount();

        if (itemCount < 2) {
            return;
        }

        // The cast requires a LinearLayoutManager; any other layout manager throws a
        // ClassCastException here.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        int activePosition = layoutManager.findFirstVisibleItemPosition();

        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // Fraction of the first visible child scrolled off to the left, eased by the interpolator:
        // with width 1000 and left -300 the raw value is 0.3.
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        // Past halfway the next page counts as current, so the highlight switches at the midpoint
        // of a swipe.
        boolean startedPixelBased = progress > 0.5;

        int dotCount = Math.min(5, itemCount);
        int page = startedPixelBased ? activePosition + 1 : activePosition;

        // Determine whether or not to show arrows.
        boolean hasLeftArrow = 5 <= itemCount && (page + 1) >= 5;
        // The right arrow shows while pages remain after the current one; the left arrow above
        // shows once the page index reaches 4. For example, with 7 items page 4 gets both arrows
        // and page 6 gets only the left one.
        boolean hasRightArrow = 5 <= itemCount && (page + 1) < itemCount;

        // An arrow covers the edge slot, so the highlight is capped at the last slot left
        // uncovered: slot 3 when the right arrow shows, slot 4 otherwise.
        int maxDots = hasRightArrow ? 3 : 4;
        // In RTL the slot index is mirrored: with 5 dots, page 1 highlights slot 3.
        int active = RtlHelper.isRtl()
                ? (dotCount - Math.min(maxDots, page) - 1) : Math.min(maxDots, page);

        // Flip arrows for RTL
        boolean showLeftArrow = RtlHelper.isRtl() ? hasRightArrow : hasLeftArrow;
        boolean showRightArrow = !RtlHelper.isRtl() ? hasRightArrow : hasLeftArrow;

        // Only shift the dots with the scroll while between pages that don't fit in the visible dots
        boolean shouldOffset = (itemCount > 5 && (activePosition + 2) >= 5) && (activePosition + 2) < itemCount;

        // Saved so the clip and any animation matrix applied below are undone by restoreToCount at
        // the end.
        final int count = canvas.save();

        if (mAnimation != null) {
            final long currentTime = AnimationUtils.currentAnimationTimeMillis();
            mAnimation.getTransformation(currentTime, mTransformation);
            canvas.concat(mTransformation.getMatrix());
        }

        // Background box rect
        mBoxRect.set(
                (-dotCount * INDICATOR_WIDTH) / 2 - SIDE_PADDING,
                -BOX_HEIGHT,
                (dotCount * INDICATOR_WIDTH) / 2 + SIDE_PADDING,
                0);
        // The box is built around the origin, then moved so it is centred horizontally with its
        // bottom edge BOTTOM_MARGIN above the list's bottom.
        mBoxRect.offset(recyclerView.getWidth() / 2, recyclerView.getHeight() - BOTTOM_MARGIN);

        // Dots rect
        mDotsRect.set(mBoxRect);
        // The dot area drops the side padding and, below, one slot for each visible arrow, so dots
        // under an arrow are clipped away.
        mDotsRect.inset(SIDE_PADDING, 0);
        if (showLeftArrow) {
            mDotsRect.left += INDICATOR_WIDTH;
        }
        if (showRightArrow) {
            mDotsRect.right -= INDICATOR_WIDTH;
        }

        // Draw background box
        if (mBackgroundDrawable != null) {
            mBackgroundDrawable.setBounds(mBoxRect);
            mBackgroundDrawable.draw(canvas);
        }

        // Draw arrows
        if (showLeftArrow) {
            // Centres the arrow inside the first slot, horizontally and vertically in the box.
            mArrowRect.offsetTo(mBoxRect.left + (INDICATOR_WIDTH - mArrowRect.width()) / 2 + SIDE_PADDING, mBoxRect.centerY() - mArrowRect.height() / 2);
            mLeftArrowDrawable.setBounds(mArrowRect);
            mLeftArrowDrawable.draw(canvas);
        }
        if (showRightArrow) {
            // Centres the arrow inside the last slot.
            mArrowRect.offsetTo(mBoxRect.right - (INDICATOR_WIDTH + mArrowRect.width()) / 2 - SIDE_PADDING, mBoxRect.centerY() - mArrowRect.height() / 2);
            mRightArrowDrawable.setBounds(mArrowRect);
            mRightArrowDrawable.draw(canvas);
        }

        // Draw circles
        canvas.clipRect(mDotsRect);
        mPaint.setColor(mColorDotInactive);
        // Before the midpoint the dots shift left by progress slots; after it the page has already
        // advanced, so they sit 1 - progress slots right. The two cases meet at 0.5, e.g. 0.3
        // gives -0.3 and 0.7 gives +0.3.
        float progressOffset = startedPixelBased ? 1.0f - progress : -progress;
        float offset = progressOffset * INDICATOR_WIDTH;
        // The first dot starts at the centre of the box's first slot; the scroll shift is applied
        // only when shouldOffset holds and is reversed in RTL.
        float dotX = mBoxRect.left + SIDE_PADDING + INDICATOR_WIDTH / 2 + (shouldOffset ? (RtlHelper.isRtl() ? -offset : offset) : 0);
        float dotY = mBoxRect.centerY();
        // One dot is drawn per item, each one slot further right; dots beyond the dot area are
        // removed by the clip.
        for (int i = 0; i < itemCount; i++) {
            mPaint.setColor(i == active ? mColorDotActive : mColorDotInactive);
            canvas.drawCircle(dotX, dotY, INDICATOR_ITEM_LENGTH, mPaint);
            dotX += INDICATOR_WIDTH;
        }

        canvas.restoreToCount(count);
    }

    /**
     * Same width as the box in onDrawOver: at most five slots plus side padding on both sides.
     */
    public static int getTotalDotIndicatorWidth(int count) {
        return Math.min(count, 5)  * INDICATOR_WIDTH + SIDE_PADDING*2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the below-list placement adds space under each item, so the indicator does not
        // cover the content; the overlay placement leaves offsets as the superclass set them.
        if(mIsBelowRecyclerView){
            outRect.bottom = INDICATOR_HEIGHT;
        }
    }
}
