/*
 * Static helpers that paint a view, window or action bar with one color int; each does nothing
 * when its target is null, so callers can pass a view that may be absent.
 */
package com.lorvirio.alarmmobile.core.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.ActionBar;

/**
 * Applies the brand colors to views, windows and the action bar.
 */
public class BaseBrandingUtils {

    public static void setImageViewTint(ImageView imageView, @ColorInt int color) {
        if (imageView != null) {
            // SRC_IN keeps the image's shape and alpha but replaces its colors with the given one.
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    public static void setBackgroundTint(View view, @ColorInt int color) {
        if (view != null) {
            // The tint acts on the view's background drawable, so a view without a background
            // shows no change.
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        }
    }

    public static void setStatusBarColor(Window window, @ColorInt int color) {
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    public static void setToolbarColor(ActionBar actionBar, @ColorInt int color) {
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
