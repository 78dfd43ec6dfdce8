/*
 * Sizes an image view through an AspectRatioMeasurer. Each constructor creates the measurer. On
 * every measure pass the incoming width and height specs go to the measurer with the FIT_CENTER
 * scale type, and the returned point's x and y are passed to the normal image view measurement as
 * the new specs.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ImageView16x9 extends AppCompatImageView {

    ///////////////////////////////////////////////////////////////////////////
    // Private members
    ///////////////////////////////////////////////////////////////////////////
    private AspectRatioMeasurer sizer;


    ///////////////////////////////////////////////////////////////////////////
    // Private methods
    ///////////////////////////////////////////////////////////////////////////
    private void init()
    {
        // Created in every constructor before any measure pass, so onMeasure can rely on it being
        // set.
        sizer = new AspectRatioMeasurer();
    }


    ///////////////////////////////////////////////////////////////////////////
    // Overrides
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The measurer's result is used as measure specs, not as final sizes, so the base class
        // still applies its own rules to them.
        Point specSize = sizer.measure(widthMeasureSpec, heightMeasureSpec, AspectRatioMeasurer.ScaleType.FIT_CENTER);

        super.onMeasure(specSize.x, specSize.y);
    }


    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////
    public ImageView16x9(Context context)
    {
        super(context);
        init();
    }

    public ImageView16x9(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ImageView16x9(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }
}
