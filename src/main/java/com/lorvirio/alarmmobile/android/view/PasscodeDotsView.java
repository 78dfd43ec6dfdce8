/*
 * Shows how far passcode entry has got as four dots. initDots inflates the dot layout into this
 * LinearLayout and keeps references to the four dot views, and setProgress and resetDots then swap
 * each dot's background between the entered and empty circle drawables. Both constructors run
 * initDots, so the dot fields are set before either public method is called.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import compat.ContextColors;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public class PasscodeDotsView extends LinearLayout {
	private View dot1, dot2, dot3, dot4;

	public PasscodeDotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDots();
	}

	public PasscodeDotsView(Context context) {
		super(context);
		initDots();
	}

	private void initDots() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the children are added to this view and the returned view is this
        // view, so the lookups below search the newly inflated dots.
        View view = inflater.inflate(LayoutIds.passcode_dots_layout, this, true);
        dot1 = view.findViewById(ViewIds.passcode_dot_1);
        dot2 = view.findViewById(ViewIds.passcode_dot_2);
        dot3 = view.findViewById(ViewIds.passcode_dot_3);
        dot4 = view.findViewById(ViewIds.passcode_dot_4);
	}
	
	public void resetDots() {
		dot1.setBackground(ContextColors.getDrawable(getContext(), DrawableResources.circle_passcode_empty));
		dot2.setBackground(ContextColors.getDrawable(getContext(), DrawableResources.circle_passcode_empty));
		dot3.setBackground(ContextColors.getDrawable(getContext(), DrawableResources.circle_passcode_empty));
		dot4.setBackground(ContextColors.getDrawable(getContext(), DrawableResources.circle_passcode_empty));
	}
	
	/**
	 * Dot n is filled when length exceeds n minus one: length 2 fills dots 1 and 2 and empties 3
	 * and 4, zero or a negative value empties all four, and anything above 4 fills all four.
	 */
	public void setProgress(int length) {
		int filledDotResource = DrawableResources.circle_passcode_entered;
		int emptyDotResource = DrawableResources.circle_passcode_empty;
		dot1.setBackground(ContextColors.getDrawable(getContext(), length > 0 ? filledDotResource : emptyDotResource));
		dot2.setBackground(ContextColors.getDrawable(getContext(), length > 1 ? filledDotResource : emptyDotResource));
		dot3.setBackground(ContextColors.getDrawable(getContext(), length > 2 ? filledDotResource : emptyDotResource));
		dot4.setBackground(ContextColors.getDrawable(getContext(), length > 3 ? filledDotResource : emptyDotResource));
	}
}
