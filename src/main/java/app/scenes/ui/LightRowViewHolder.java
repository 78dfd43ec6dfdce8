/*
 * Scene row holder for a light. The superclass inflates the lights_row layout into the row's
 * content stub. This constructor then looks up the glyph, name, dimmer and on/off button views and
 * keeps them in public fields.
 */
package app.scenes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorvirio.alarmmobile.android.feature.scenes.ui.SceneActionButtonResources;

import app.resources2.ViewIds;
import app.resources2.LayoutIds;

public class LightRowViewHolder extends SceneRowViewHolder {

    //region --- Instance Fields ---

    public ImageView glyphView;
    public View glyphFrame;
    public View colorBadge;
    public TextView nameView;
    public TextView nameCenterView;
    public SeekBar dimmerSeekBar;
    public TextView dimmerLabel;
    public LinearLayout onButton;
    public LinearLayout offButton;

    //endregion

    //region --- Construction ---

    public LightRowViewHolder(LinearLayout lightRow, SceneActionButtonResources lightState) {
        // super must run first: it inflates the stub, and the lookups below can only find views
        // from lights_row after that.
        super(lightRow, lightState);

        // Lookups run on the whole row, so they reach both the card views and the inflated
        // content. An id absent from the layout leaves its field null, because findViewById
        // returns null and the cast lets null through.
        glyphView = (ImageView) lightRow.findViewById(ViewIds.light_row_light_glyph);
        glyphFrame = lightRow.findViewById(ViewIds.light_row_light_glyph_frame);
        colorBadge = lightRow.findViewById(ViewIds.light_row_light_color_badge);
        nameView = (TextView) lightRow.findViewById(ViewIds.light_row_light_name);
        nameCenterView = (TextView) lightRow.findViewById(ViewIds.light_row_light_name_center);
        dimmerSeekBar = (SeekBar) lightRow.findViewById(ViewIds.light_row_light_dimmer);
        dimmerLabel = (TextView) lightRow.findViewById(ViewIds.light_row_light_dimmer_label);
        onButton = (LinearLayout) lightRow.findViewById(ViewIds.light_row_light_on_button);
        offButton = (LinearLayout) lightRow.findViewById(ViewIds.light_row_light_off_button);
    }

    //endregion

    //region --- SceneRowViewHolder Extension API ---

    @Override
    protected int getInflatedId() {

        return ViewIds.light_options_linear_layout;
    }

    @Override
    protected int getLayoutResource() {

        return LayoutIds.lights_row;
    }

    //endregion
}
