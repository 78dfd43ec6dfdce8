/*
 * Shows a keypad button as a single tappable row built on LightViewItem. The whole row is the
 * click target. A tap runs singleButtonClicked, which updates the local state and analytics. It
 * then sends the request from the inherited buildRequest along with the resulting on state. The
 * separate on, off and dimmer paths are emptied out, and every glyph getter returns the same
 * drawable. The type and status descriptions are empty strings.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

public class KeypadButtonViewItem extends LightViewItem {
    public KeypadButtonViewItem(LightRequestSender callback, Context c, LightItem item, int customerId, boolean canSendCommand) {
        this(callback, c, (ViewGroup) null, item, customerId, canSendCommand);
    }

    public KeypadButtonViewItem(LightRequestSender callback, Context c, ViewGroup root, LightItem item, int customerId, boolean canSendCommand) {
        super(callback, c, root, item, customerId, canSendCommand);
    }

    protected void init() {
        // super.init is not called, so the dimmer listener that LightViewItem installs is never
        // attached. The row's own click listener takes its place.
        if (this.canSendCommand) {
            this.mLightsRowBinding.getRoot().setOnClickListener((v) -> {
                this.singleButtonClicked();
                // The second argument is false, while the dimmer in LightViewItem passes true. The
                // third argument is the on state after singleButtonClicked has changed it.
                this.sendRequest(this.buildRequest(), false, this.isLightOn());
            });
        } else {
            this.disableButtons();
        }

    }

    protected void disableButtons() {
        super.disableButtons();
        this.mLightsRowBinding.getRoot().setEnabled(false);
        // Besides the inherited disabling, the whole row stops taking clicks and gets the disabled
        // single-button background.
        this.mLightsRowBinding.getRoot().setBackgroundResource(R.drawable.background_button_single_disabled);
    }

    protected void setGlyphs() {
    }

    protected int getDeviceGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    protected int getOffButtonGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    protected int getOnButtonGlyph() {
        return R.drawable.color_picker_pointer_gone;
    }

    protected void setContentDescriptions() {
    }

    protected void initRow() {
        // Always uses the single-button setup, whatever isPushButton returns. It skips the
        // visibility changes that LightViewItem makes for push buttons.
        this.initUiForSingleButtonRow();
    }

    protected void onButtonClicked() {
    }

    protected void offButtonClicked() {
    }

    protected void singleButtonClicked() {
        // Push buttons reuse the parent behaviour: it marks the light on and tints the glyph, but
        // only when a last command is known.
        if (this.mLightItem.isPushButton()) {
            ADCAnalyticsUtilsActions.feature("Lights", "Feature Screen", "Turn On");
            super.singleButtonClicked();
        } else {
            // Non push-button keypad buttons toggle their state
            LightItem lightItem = this.mLightItem;
            lightItem.setLightOnState(!lightItem.getLightOnState());
            ADCAnalyticsUtilsActions.feature("Lights", "Feature Screen", ADCAnalyticsUtilsActions.trueFalseString(this.mLightItem.getLightOnState()));
            // The glyph is recolored only for a non-negative last command, matching
            // initUiForSingleButtonRow, which hides it for negative values. Turning off gives dark
            // gray and turning on gives the lights_on color.
            if (this.mLightItem.getLastCommand() >= 0) {
                int color = this.mLightItem.getLightOnState() ? ContextCompat.getColor(this.mContext, R.color.lights_on) : ContextCompat.getColor(this.mContext, R.color.dark_gray);
                BaseBrandingUtils.setImageViewTint(this.mLightsRowBinding.lightRowLightSingleButtonStateGlyph, color);
            }
        }

    }

    protected String getTypeDescription() {
        return "";
    }

    protected String getStatusDescription() {
        return "";
    }
}
