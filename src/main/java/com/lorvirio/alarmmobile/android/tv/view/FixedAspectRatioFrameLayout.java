/*
 * FrameLayout that forces its own size to a width:height ratio, 16:9 unless setAspectRatio changes
 * it. onMeasure derives the height from the offered width. When that height exceeds a bounded
 * height limit, it derives the width from the height instead. Children are then measured with both
 * sizes exact.
 */
package com.lorvirio.alarmmobile.android.tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FixedAspectRatioFrameLayout extends FrameLayout {

    private int aspectWidth;
    private int aspectHeight;

    public FixedAspectRatioFrameLayout(Context context) 
    {
        super(context);
        setDefaultAspectRatio();
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        setDefaultAspectRatio();
    }

    public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setDefaultAspectRatio();
    }

    private void setDefaultAspectRatio()
    {
        aspectWidth  = 16;
        aspectHeight = 9;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
    {
        int width  = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
  
        // Integer division truncates: width 1920 at 16:9 gives 9*1920/16 = 1080, and width 1000
        // gives 562.
        int rheight = (aspectHeight * width)/aspectWidth;
  
        // Shrink the width instead when the height is bounded and too small
        if(rheight > height && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
        {
            // With width 1920 and a height limit of 900, rheight 1080 exceeds the limit, so the
            // width becomes 16*900/9 = 1600. Under UNSPECIFIED, the limit is ignored and the
            // height becomes 1080.
            width = (aspectWidth * height)/aspectHeight;
        }
        else
        {
            height = rheight;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width,  MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * aspectWidth must be nonzero, since onMeasure divides by it. requestLayout makes the new
     * ratio take effect on the next measure pass.
     */
    public void setAspectRatio(final int aspectWidth, final int aspectHeight)
    {
        this.aspectHeight = aspectHeight;
        this.aspectWidth  = aspectWidth;
        requestLayout();
    }
}
