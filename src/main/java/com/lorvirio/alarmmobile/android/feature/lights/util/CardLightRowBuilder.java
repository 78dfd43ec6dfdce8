/*
 * Builds light rows for a card layout by reusing the base row construction. For lights whose item
 * reports color control, it turns the row's glyph frame into a button that opens a color options
 * fragment through the request sender. In updateUI the light manager is cleared after the base
 * class has refreshed the rows.
 */
package com.lorvirio.alarmmobile.android.feature.lights.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper.LightViewItem;
import com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper.LightViewItemWrapper;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightColorOptionsFragment;
import com.lorvirio.alarmmobile.android.manager.LightManager;

import java.util.ArrayList;

public class CardLightRowBuilder extends BasicLightRowBuilder
{
    @Override
    protected LightViewItem buildLightViewItem(LinearLayout layout, LightRequestSender lightRequestSender, Context context, LightItem item, int customerId, boolean canSendCommand)
    {
        LightViewItem lightViewItem = new LightViewItem(lightRequestSender, context, item, customerId, canSendCommand);

        // Lights without color control get no click listener on the glyph frame from this builder.
        if (item.supportsColorControl())
        {
            View colorButton = lightViewItem.getRow().findViewById(R.id.light_row_light_glyph_frame);
            // Enabling follows the command permission, so a user who cannot send commands cannot
            // tap the frame; the same flag is also passed on to the fragment that opens.
            colorButton.setEnabled(canSendCommand);
            colorButton.setOnClickListener(clickedView -> executeColorButtonClick(item, canSendCommand, lightRequestSender));
        }

        return lightViewItem;
    }

    private void executeColorButtonClick(LightItem item, boolean canSendCommand, LightRequestSender lightRequestSender)
    {
        // The request sender is given the new fragment to show, built from the permission flag,
        // the fixed string "Dashboard" and the tapped item.
        lightRequestSender.startNewColorFragment(LightColorOptionsFragment.newInstance(canSendCommand, "Dashboard", item));
    }

    @Override
    public void updateUI(LinearLayout layout, ArrayList<LightViewItemWrapper> lightViewRowSet, Context context)
    {
        super.updateUI(layout, lightViewRowSet, context);
        // Clearing happens only after the base update has finished with the row set.
        LightManager.getInstance();
        LightManager.clear();
    }
}
