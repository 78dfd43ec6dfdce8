/*
 * Implements a floating action button that swaps between a default icon and a close icon. It
 * records the default by intercepting setImageDrawable, and ToggleClickListener flips the open
 * state on each click.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.events.model.IconIds;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import compat.ContextColors;

/**
 * Self-toggling {@link FloatingActionButton}. It will alter the default icon
 * to show another icon when {@link #setIsOpen(boolean)} is turned on.
 *
 * Make sure to use {@link #setIsOpen(boolean)} instead of {@link #setImageDrawable(Drawable)}
 * unless the desired behavior is to set the "open" drawable.
 *
 */
public class ToggleableFab extends FloatingActionButton {

    /**
     * The last drawable set other than openDrawable. It is null until one is set.
     */
    private Drawable defaultDrawable;
    private Drawable openDrawable;

    private boolean isOpenState;

    public ToggleableFab(Context context) {
        super(context);
        initDrawables();
    }

    public ToggleableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawables();
    }

    public ToggleableFab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawables();
    }

    private void initDrawables() {
        // This runs after the super constructor. A drawable set during that constructor arrives
        // while openDrawable is still null, so it is kept as the default.
        openDrawable = ContextColors.getDrawable(getContext(), IconIds.close);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        // An identity check, so showing the close icon never overwrites the stored default.
        if (openDrawable == drawable) {
            return;
        }

        defaultDrawable = drawable;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpenState = isOpen;
        // If no default was ever set, closing shows a null image.
        this.setImageDrawable(isOpen() ? openDrawable : defaultDrawable);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Resets only the flag and leaves the current image as it is.
        isOpenState = false;
    }

    public boolean isOpen() {
        return isOpenState;
    }

    /**
     * If the fab is open when clicked, onOpen runs, otherwise onClose, and then the state flips.
     * Views that are not a ToggleableFab are ignored.
     */
    public static abstract class ToggleClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view instanceof ToggleableFab) {
                ToggleableFab fab = (ToggleableFab) view;

                boolean isOpen = fab.isOpen();

                if (isOpen) {
                    onOpen(view);
                } else {
                    onClose(view);
                }

                fab.setIsOpen(!isOpen);
            }
        }

        public abstract void onOpen(View view);
        public abstract void onClose(View view);
    }
}
