/*
 * Provides a LinearLayout-based control whose content comes from a layout resource chosen by a
 * subclass. Each constructor inflates that layout into this view. It then passes a weight, 1 by
 * default, to the subclass's setLayoutParameters hook. Clicks anywhere on the view go to the
 * listener passed to setActionListener.
 */
package com.lorvirio.alarmmobile.android.view.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.view.ActionableView;

public abstract class BaseSingleCommandControlView
        extends LinearLayout
        implements ActionableView
{
    public BaseSingleCommandControlView(Context context)
    {
        super(context);

        // This runs inside the superclass constructor chain, so getLayoutResId and
        // setLayoutParameters execute before any subclass field initializers and must not rely on
        // subclass instance fields.
        inflateLayout(context);
    }

    public BaseSingleCommandControlView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        inflateLayout(context);
    }

    public BaseSingleCommandControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        inflateLayout(context);
    }

    protected View inflateLayout(Context context)
    {
        // With this as the root, the inflated children are attached here and the returned view is
        // this container itself.
        View v = View.inflate(context, getLayoutResId(), this);

        setLayoutParameters(getLayoutWeight());

        return v;
    }

    protected float getLayoutWeight()
    {
        return 1;
    }

    public abstract int getLayoutResId();

    /**
     * A hook for children to do whatever they want to do with the layout parameters of
     * various views.
     */
    @Override
    public abstract void setLayoutParameters(float weight);

    @Override
    public abstract void setTalkBackActionDescription(int resId);

    @Override
    public void setActionListener(OnClickListener listener)
    {
        setOnClickListener(listener);
    }
}
