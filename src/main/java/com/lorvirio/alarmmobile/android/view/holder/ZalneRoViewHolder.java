/*
 * ScenesViewHolder row that inflates water_valve_buttons_layout. It supplies the ids of its open
 * and close buttons, their glyphs and their texts.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;

public class ZalneRoViewHolder extends ScenesViewHolder {

    public ZalneRoViewHolder(LinearLayout v) {
        super(v);
    }

    @Override
    protected int[] getButtonResourceIds() {
        // Open is index 0 and close is index 1 in all three arrays. This lines up with
        // ZalneRoAdapterHelper's open-then-closed colors.
        return new int[]{R.id.open_button, R.id.close_button};
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[]{R.id.open_button_glyph, R.id.close_button_glyph};
    }

    @Override
    protected int[] getButtonTextResourceIds() {
        return new int[]{R.id.open_button_text, R.id.close_button_text};
    }

    @Override
    protected int getInflateId() {
        return R.id.water_valve_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.water_valve_buttons_layout;
    }
}
