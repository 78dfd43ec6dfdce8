/*
 * ScenesViewHolder row for a light. The base constructor inflates lights_row into the content
 * stub. This constructor then finds the light's glyph, color badge, two name labels, dimmer with
 * its label, and on and off buttons.
 */
package com.lorvirio.alarmmobile.android.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.R;

public class LightsViewHolder extends ScenesViewHolder {
    public ImageView mmLightGlyph;
    public View mmLightGlyphFrame;
    public View mmLightColorBadge;
    public TextView mmLightName;
    public TextView mmLightNameCenter;
    public SeekBar mmDimmer;
    public TextView mmDimmerLabel;
    public LinearLayout mmOnButton;
    public LinearLayout mmOffButton;

    public LightsViewHolder(LinearLayout v){
        // super(v) runs first, so views from the inflated stub layout are already in v when the
        // lookups below run.
        super(v);
        mmLightGlyph = (ImageView) v.findViewById(R.id.light_row_light_glyph);
        mmLightGlyphFrame = v.findViewById(R.id.light_row_light_glyph_frame);
        mmLightColorBadge = v.findViewById(R.id.light_row_light_color_badge);
        mmLightName = (TextView) v.findViewById(R.id.light_row_light_name);
        mmLightNameCenter = (TextView) v.findViewById(R.id.light_row_light_name_center);
        mmDimmer = (SeekBar) v.findViewById(R.id.light_row_light_dimmer);
        mmDimmerLabel = (TextView) v.findViewById(R.id.light_row_light_dimmer_label);
        mmOnButton = (LinearLayout) v.findViewById(R.id.light_row_light_on_button);
        mmOffButton = (LinearLayout) v.findViewById(R.id.light_row_light_off_button);
    }

    /**
     * The order here is off then on. The same two button views are also stored in mmOffButton and
     * mmOnButton.
     */
    @Override
    protected int[] getButtonResourceIds() {
        return new int[]{R.id.light_row_light_off_button, R.id.light_row_light_on_button};
    }

    @Override
    protected int[] getButtonGlyphResourceIds() {
        return new int[]{R.id.light_row_light_off_button_glyph, R.id.light_row_light_on_button_glyph};
    }

    /**
     * An empty array makes the base constructor leave mmButtonTexts null rather than empty, so
     * code reading it for lights must allow for null.
     */
    @Override
    protected int[] getButtonTextResourceIds() {
        return new int[]{};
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
