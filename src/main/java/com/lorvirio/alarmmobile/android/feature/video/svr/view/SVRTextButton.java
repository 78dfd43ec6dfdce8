/*
 * Text button that takes the shared SVR single-button background and a stateful text color list,
 * both skipped in the layout editor, so its look matches the image buttons in the same bar.
 */
package com.lorvirio.alarmmobile.android.feature.video.svr.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;

public class SVRTextButton extends AppCompatTextView {
    public SVRTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    private void init() {
        if (!isInEditMode()) {
            setBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.svr_single_button));
            setTextColor(
                    ContextCompat.getColorStateList(getContext(), R.color.svr_single_button_foreground));
        }
    }
}
