/*
 * ScenesViewHolder row for a lock. It supplies the locks_buttons_layout to inflate and the ids of
 * its unlock and lock buttons, glyphs and texts.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;

public class LocksViewHolder extends ScenesViewHolder {

    public LocksViewHolder(LinearLayout v) {
        super(v);
    }

    /**
     * Order is unlock at index 0 and lock at index 1, matching the glyph and text arrays.
     */
    @Override
    protected int[] getButtonResourceIds() {
        return new int[]{R.id.unlock_button, R.id.lock_button};
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[]{R.id.unlock_button_glyph, R.id.lock_button_glyph};
    }

    @Override
    protected int[] getButtonTextResourceIds() {
        return new int[]{R.id.unlock_button_text, R.id.lock_button_text};
    }

    @Override
    protected int getInflateId() {
        return R.id.locks_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.locks_buttons_layout;
    }
}
