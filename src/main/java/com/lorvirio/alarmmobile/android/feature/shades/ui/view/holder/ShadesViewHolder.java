/*
 * Binds one shade row in the scene editor to views of the lights_row layout, reusing the light row
 * view ids for the shade name, the glyph, the dimmer seek bar and its label. The overrides give
 * the ids of two buttons and their glyphs in off-then-on order, and no button text ids. After the
 * base constructor runs, this constructor looks up its own views. It then sets the closed-shade
 * icon on the row glyph, and the closed and open icons on the two button glyphs.
 */
package com.lorvirio.alarmmobile.android.feature.shades.ui.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.holder.ScenesViewHolder;

/**
 * Scene edit device view holder for shades
 */
public class ShadesViewHolder extends ScenesViewHolder {

    public TextView mShadeName;
    public TextView mShadeNameCenter;
    public ImageView mShadeGlyph;
    public View mShadeGlyphFrame;
    public SeekBar mSeekBar;
    public TextView mSeekBarLabel;

    public ShadesViewHolder(LinearLayout view) {
        super(view);

        // findViewById returns null for an id that is not in the view tree, so the
        // setImageResource call on mShadeGlyph below would throw if the layout lacked this glyph.
        mShadeGlyph = view.findViewById(R.id.light_row_light_glyph);
        mShadeGlyphFrame = view.findViewById(R.id.light_row_light_glyph_frame);

        mShadeName = view.findViewById(R.id.light_row_light_name);
        mShadeNameCenter = view.findViewById(R.id.light_row_light_name_center);
        mSeekBar = view.findViewById(R.id.light_row_light_dimmer);
        mSeekBarLabel = view.findViewById(R.id.light_row_light_dimmer_label);

        mShadeGlyph.setImageResource(R.drawable.icn_shades_closed);
        // Index 0 gets the closed icon and index 1 the open icon, the same order as the off and on
        // ids listed in getButtonResourceIds. mmButtonGlyphs must already hold at least two views
        // at this point, or this line throws.
        mmButtonGlyphs[0].setImageResource(R.drawable.icn_shades_closed);
        mmButtonGlyphs[1].setImageResource(R.drawable.icn_shades_open);
    }

    @Override
    protected int[] getButtonResourceIds() {
        return new int[] {
                R.id.light_row_light_off_button,
                R.id.light_row_light_on_button
        };
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[] {
                R.id.light_row_light_off_button_glyph,
                R.id.light_row_light_on_button_glyph
        };
    }

    @Override
    protected int[] getButtonTextResourceIds() {
        // An empty array, so the shade buttons carry glyphs only and no text labels.
        return new int[] {};
    }

    @Override
    protected int getInflateId() {
        return R.id.light_options_linear_layout;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.lights_row;
    }
}
