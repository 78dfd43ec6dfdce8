/*
 * A toolbar action view: a frame layout that inflates a layout holding one image and tints that
 * image with the app's branding toolbar text color. Both constructors go through init. When XML
 * attributes are present, they choose the drawable. Otherwise no image is shown until
 * setImageResource is called.
 */
package com.lorvirio.alarmmobile.android.feature.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class ActionBarItem extends FrameLayout
{
    private ImageView mImageView;

    public ActionBarItem(Context context)
    {
        super(context);

        init(context, null);
    }

    public ActionBarItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // Inflating with this as the root attaches the layout as a child, so the following lookup
        // finds action_image; setImageResource depends on mImageView being set here first.
        View.inflate(getContext(), R.layout.toolbar_action_new, this);
        mImageView = (ImageView) findViewById(R.id.action_image);

        if (attrs != null)
        {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ActionBarItem, 0, 0);

            try
            {
                // Index 0 is the first attribute of the ActionBarItem styleable; if it is absent
                // the default drawable is used. The finally block recycles the array even if
                // setting the image throws.
                setImageResource(ta.getResourceId(0, R.drawable.color_picker_pointer_gone));
            }
            finally
            {
                ta.recycle();
            }
        }
    }

    public void setImageResource(int resId)
    {
        mImageView.setImageResource(resId);

        // Tinting is skipped in layout editor previews, because the cast of the application
        // context to AlarmMobile depends on the running app.
        if (!isInEditMode())
        {
            BaseBrandingUtils.setImageViewTint(mImageView,
                    ((AlarmMobile) getContext().getApplicationContext()).getBrandingManager().getToolbarTextColor());
        }
    }
}
