/*
 * An abstract command button built on BaseSingleCommandControlView. inflateLayout keeps references
 * to the text and image views of the inflated layout, and the setters then change those two views.
 * Subclasses supply the layout id, the drawable, the TalkBack description and the layout
 * parameters. The text setters use buttonText without a null check, so they need inflateLayout to
 * have run and the layout to contain ViewIds.button_text.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.view.wrapper.BaseSingleCommandControlView;

import app.resources2.ViewIds;
import app.util4.ColorUtils;

public abstract class BaseSingleCommandButtonView extends BaseSingleCommandControlView {

    protected TextView buttonText;
    protected ImageView buttonImage;

    public BaseSingleCommandButtonView(Context context)
    {
        super(context);
    }

    @Override
    public View inflateLayout(Context context)
    {
        // The superclass inflates first, and the two lookups then search its result. A layout
        // without ViewIds.button_image leaves buttonImage null, and both image setters then do
        // nothing.
        View view = super.inflateLayout(context);

        buttonText = (TextView) view.findViewById(ViewIds.button_text);
        buttonImage =  (ImageView) view.findViewById(ViewIds.button_image);

        return view;

    }

    @Override
    public abstract int getLayoutResId();

    /**
     * Only the text view is enabled or disabled; the image view keeps its state.
     */
    public void setButtonEnabled(Boolean enabled)
    {
        buttonText.setEnabled(enabled);
    }

    public void setButtonImage(int resId)
    {
        // A resource id of zero or less is ignored, so the current image stays.
        if (buttonImage != null && resId > 0) {
            buttonImage.setImageResource(resId);
        }
    }

    public void setButtonImageColor(int resId)
    {
        if (buttonImage != null)
        {
            ColorUtils.setDrawableTint(buttonImage, resId);
        }
    }

    public void setButtonText(String buttonText)
    {
        this.buttonText.setText(buttonText);
    }

    public void setButtonTextColor(int color)
    {
        this.buttonText.setTextColor(color);
    }

    public abstract void setButtonDrawable(int resId, int textColor, int drawableCornerRadius);

    @Override
    public abstract void setTalkBackActionDescription(int stringId);

    @Override
    public abstract void setLayoutParameters(float heightInPixels);

    public BaseSingleCommandButtonView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseSingleCommandButtonView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
}
