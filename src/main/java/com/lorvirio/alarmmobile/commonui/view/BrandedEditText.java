/*
 * Adds no behavior of its own: each of the three constructors passes its arguments straight to the
 * matching TextInputEditText constructor.
 */
package com.lorvirio.alarmmobile.commonui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

public class BrandedEditText extends TextInputEditText {

	public BrandedEditText(Context context) {
		super(context);
	}

	public BrandedEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BrandedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
