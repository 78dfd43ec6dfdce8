/*
 * Builds a list-row widget by inflating a row layout into this LinearLayout and keeping references
 * to its text, glyph, arrow and two divider children. Every constructor calls init, which inflates
 * first and then applies any XML attributes through the same public setters that callers use
 * later. The child references must therefore exist before any setter runs. The setters only change
 * the text, drawable, tint or visibility of those children, and hidden parts use GONE so they take
 * no layout space.
 */
package com.lorvirio.alarmmobilecore.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobilecore.R;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

/**
 * A button/view with optional text, glyph, arrow and top/botton dividers.
 * Consider it a list row item.
 */
public class AlarmRowView extends LinearLayout {

    private TextView mText;
    private ImageView mGlyph;
    /**
     * The cast in init requires the layout's row_arrow view to be an RtlImageView.
     */
    private RtlImageView mArrow;
    private View mTopDivider;
    private View mBottomDivider;

    public AlarmRowView(Context context) {
        super(context);
        init(context, null);
    }


    public AlarmRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlarmRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public AlarmRowView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    /**
     * attr is null when the view is built from code, and then only the inflated layout's own
     * defaults apply.
     */
    private void init(Context context, AttributeSet attr) {
        // Passing this as root attaches the layout's views as children of this row and returns the
        // row, so findViewById searches those new children.
        View inflater = inflate(context, R.layout.alarm_text_row, this);
        mText = (TextView) inflater.findViewById(R.id.row_text);
        mGlyph = (ImageView) inflater.findViewById(R.id.row_glyph);
        mArrow = (RtlImageView) inflater.findViewById(R.id.row_arrow);
        mTopDivider = inflater.findViewById(R.id.row_divider_top);
        mBottomDivider = inflater.findViewById(R.id.row_divider_bottom);

        if (attr != null) {
            TypedArray a = getContext().obtainStyledAttributes(attr,
                    R.styleable.AlarmRowView);
            // Only attributes actually given in XML or a style are visited, so an omitted
            // attribute keeps the layout's default.
            int numAttrs = a.getIndexCount();
            for (int i = 0; i < numAttrs; ++i) {
                int attrId = a.getIndex(i);

                if (attrId == R.styleable.AlarmRowView_rowText) {
                    setText(a.getString(attrId));
                }
                else if (attrId == R.styleable.AlarmRowView_showArrow) {
                    showArrow(a.getBoolean(attrId, true));
                }
                else if (attrId == R.styleable.AlarmRowView_showTopDivider) {
                    showTopDivider(a.getBoolean(attrId, false));
                }
                else if (attrId == R.styleable.AlarmRowView_showBottomDivider) {
                    showBottomDivider(a.getBoolean(attrId, true));
                }
                else if (attrId == R.styleable.AlarmRowView_rowGlyph) {
                    // Setting a glyph from XML also makes it visible, because setGlyph forces
                    // VISIBLE.
                    setGlyph(a.getDrawable(attrId));
                }
                else if (attrId == R.styleable.AlarmRowView_rowGlyphTint) {
                    setGlyphTint(a.getColor(attrId, getResources().getColor(R.color.black_40)));
                }
            }
            // The TypedArray must be recycled once it has been read, and a must not be used after
            // this.
            a.recycle();
        }
    }

    /**
     * Sets the row text.
     */
    public void setText(String text) {
        mText.setText(text);
    }

    /**
     * Shows/hides the arrow (aka ">" glyph) on the right edge, denoting the view is tappable.
     */
    public void showArrow(boolean showArrow) {
        // GONE rather than INVISIBLE, so a hidden arrow takes no layout space.
        mArrow.setVisibility(showArrow ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows/hides the divider line at the top edge.
     */
    public void showTopDivider(boolean showTopDivider) {
        mTopDivider.setVisibility(showTopDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows/hides the divider line at the bottom edge.
     */
    public void showBottomDivider(boolean showBottomDivider) {
        mBottomDivider.setVisibility(showBottomDivider ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the provided drawable at the beginning/left edge.
     */
    public void setGlyph(Drawable glyph) {
        // The glyph is made visible on every call, even when glyph is null, and no setter here
        // hides it again.
        mGlyph.setVisibility(View.VISIBLE);
        mGlyph.setImageDrawable(glyph);
    }

    /**
     * Tints the glyph color.
     *
     * @param color the color value to apply
     */
    public void setGlyphTint(int color) {
        // The color is applied to the glyph ImageView through BaseBrandingUtils.
        BaseBrandingUtils.setImageViewTint(mGlyph, color);
    }
}
