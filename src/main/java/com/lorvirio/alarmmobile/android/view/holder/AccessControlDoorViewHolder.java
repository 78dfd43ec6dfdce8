/*
 * ScenesViewHolder row for an access-control door reader. It supplies the layout to inflate into
 * the content stub and the ids of the reader's unlock and lock buttons, their glyphs and their
 * labels.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;

public class AccessControlDoorViewHolder extends ScenesViewHolder{

    public AccessControlDoorViewHolder(LinearLayout v) {
        super(v);

    }

    /**
     * All three id arrays keep the same order: unlock at index 0, lock at index 1.
     */
    @Override
    protected int[] getButtonResourceIds() {
        return new int[]{R.id.reader_unlock_button, R.id.reader_lock_button};
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[]{R.id.reader_unlock_button_glyph, R.id.reader_lock_button_glyph};
    }

    @Override
    protected int[] getButtonTextResourceIds() {
        return new int[]{R.id.reader_unlock_button_text, R.id.reader_lock_button_text};
    }

    @Override
    protected int getInflateId() {
        return R.id.access_control_door_buttons_layout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.scenes_edit_access_control_doors_layout;
    }
}
