/*
 * Builds a one-line row widget from an inflated binding that holds a text view, an arrow, a glyph
 * image and top and bottom dividers, and lets layout XML or code set each of them. All three
 * constructors go through initAttributes. It inflates the binding first and then applies the XML
 * attributes through the same public setters that callers use, so both routes change the row the
 * same way.
 */
package com.lorvirio.alarmmobile.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import resources.Colors;
import resources.Styleables;

import compat.ContextColors;

import viewbinding.TextRowBinding;

import app.util4.ColorUtils;

public class AlarmRowView extends LinearLayout {
    /**
     * Assigned once in initAttributes during construction. Every setter dereferences it, so none
     * of them can work before inflation.
     */
    private TextRowBinding binding;

    public AlarmRowView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public AlarmRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AlarmRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // With attachToRoot true, the row's children are added directly to this LinearLayout.
        // Inflation must come before the attribute loop because each setter reaches into the
        // binding.
        binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true);

        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, Styleables.AlarmRowView);
            // Only attributes actually written in the XML are visited. Anything omitted keeps
            // whatever the inflated layout declares, not the fallback values passed to the getters
            // below.
            int attrCount = array.getIndexCount();

            for (int i = 0; i < attrCount; ++i) {
                int attr = array.getIndex(i);
                if (attr == Styleables.AlarmRowView_rowText) {
                    setText(array.getString(attr));
                } else if (attr == Styleables.AlarmRowView_showArrow) {
                    setArrowVisible(array.getBoolean(attr, true));
                } else if (attr == Styleables.AlarmRowView_showTopDivider) {
                    setTopDividerVisible(array.getBoolean(attr, false));
                } else if (attr == Styleables.AlarmRowView_showBottomDivider) {
                    setBottomDividerVisible(array.getBoolean(attr, true));
                } else if (attr == Styleables.AlarmRowView_rowGlyph) {
                    setGlyph(array.getDrawable(attr));
                } else if (attr == Styleables.AlarmRowView_rowGlyphTint) {
                    setGlyphTint(array.getColor(attr, ContextColors.getColor(getContext(), Colors.black_40)));
                }
            }
            // Returns the TypedArray to the framework; the array is not read after this point.
            array.recycle();
        }
    }

    public void setArrowVisible(boolean visible) {
        binding.rowArrow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomDividerVisible(boolean visible) {
        binding.rowDividerBottom.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTopDividerVisible(boolean visible) {
        binding.rowDividerTop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setGlyph(Drawable drawable) {
        final ImageView imageView = binding.rowGlyph;
        // Any call makes the glyph visible, even one with a null drawable, and nothing in this
        // class hides it again.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageDrawable(drawable);
    }

    public void setGlyphTint(int color) {
        ColorUtils.setDrawableTint(binding.rowGlyph, color);
    }

    public void setText(String text) {
        binding.rowText.setText(text);
    }
}
