/*
 * Binds one light, or the row that controls all lights, to a list row. The row shows on and off
 * buttons with a dimmer and an optional color badge, or a single push button. The constructor
 * stores the analytics location and calls refresh. refresh stores the item, runs the inherited
 * completeInit and lays out the row through initRow. User actions first change mLightItem (its on
 * state and raw level), then call the inherited sendRequest with buildRequest, which turns the
 * local state into per-light dimming commands. The list owner links rows through setLights and
 * setAllLight. This lets the all-lights row push its state to every other row, and lets the other
 * rows clear its selection.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import lights.webservice.LightGroupCommand;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import com.lorvirio.alarmmobile.android.util.AccessibilityExtensionsKt;
import com.lorvirio.alarmmobile.android.util.LightsUtils;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;
import com.lorvirio.alarmmobile.core.util.BaseBrandingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LightViewItem extends LightViewItemWrapper {
    /**
     * Every row of the list, set by setLights. It is read only when this item is the all-lights
     * row, and it must be set before that row builds a request.
     */
    private ArrayList<LightViewItem> mLights;
    /**
     * The all-lights row, if any. A single-light request clears its button selection.
     */
    private LightViewItem mAllLight;
    /**
     * The model for this row. Each refresh replaces it, clicks and the dimmer change it in place,
     * and subclasses read it directly.
     */
    protected LightItem mLightItem;
    private String mLocation;

    public LightViewItem(LightRequestSender callback, Context c, LightItem item, int customerId, boolean canSendCommand) {
        this(callback, c, (ViewGroup) null, item, customerId, canSendCommand);
    }

    public LightViewItem(LightRequestSender callback, Context c, ViewGroup root, LightItem item, int customerId, boolean canSendCommand) {
        super(callback, c, root, customerId, canSendCommand);
        this.mLocation = callback.getLocationForAnalytics();
        if (!this.canSendCommand) {
            this.disableButtons();
        }

        this.refresh(item);
    }

    protected void refresh(LightItem item) {
        this.mLightItem = item;
        // The item is stored before completeInit and initRow run, so both see the new light.
        this.completeInit();
        this.initRow();
    }

    protected void disableButtons() {
        super.disableButtons();
        this.mLightsRowBinding.lightRowLightDimmer.setEnabled(false);
    }

    protected void init() {
        super.init();
        this.mLightsRowBinding.lightRowLightDimmer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows every step of a drag, but the model changes only when the drag
                // ends.
                mLightsRowBinding.lightRowLightDimmerLabel.setText(String.format(mContext.getString(R.string.seekbar_label), progress));
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release, the progress becomes the raw level, and a level of 0 means off. For
                // example, releasing at 40 stores 40 with the light on, and releasing at 0 turns
                // it off.
                mLightItem.setRawLightLevel(seekBar.getProgress());
                mLightItem.setLightOnState(seekBar.getProgress() != 0);
                if (mLightItem.getLightOnState()) {
                    updateUiForLightOn();
                } else {
                    updateUiForLightOff();
                }

                LightsUtils.setSeekBarColorOnOff(mContext, seekBar, mLightItem.getLightOnState());
                // The request goes out only after the row UI and seek bar color show the new
                // state.
                sendRequest(buildRequest(), true, mLightItem.getLightOnState());
            }
        });
    }

    protected void initRow() {
        if (this.mLightItem.isPushButton()) {
            this.initSingleButtonRow();
        } else {
            this.initMultiButtonRow();
        }

    }

    private void initSingleButtonRow() {
        this.mLightsRowBinding.lightRowLightOffButton.setVisibility(View.GONE);
        this.mLightsRowBinding.lightRowLightOnButton.setVisibility(View.GONE);
        this.mLightsRowBinding.lightRowLightName.setVisibility(View.INVISIBLE);
        this.mLightsRowBinding.lightRowLightSingleButton.setVisibility(View.VISIBLE);
        this.initUiForSingleButtonRow();
    }

    protected void initUiForSingleButtonRow() {
        this.mLightsRowBinding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightNameCenter.setText(this.getName());
        // The on state comes from the last command. Only 1 counts as on, so 0 or a negative value
        // leaves the light off.
        this.mLightItem.setLightOnState(this.mLightItem.getLastCommand() == 1);
        // A negative last command hides the state glyph. A value of 0 tints it dark gray, and any
        // other non-negative value tints it with the on color.
        if (this.mLightItem.getLastCommand() < 0) {
            this.mLightsRowBinding.lightRowLightSingleButtonStateGlyph.setVisibility(View.GONE);
        } else {
            int color = this.mLightItem.getLastCommand() == 0 ? ContextCompat.getColor(this.mContext, R.color.dark_gray) : ContextCompat.getColor(this.mContext, R.color.lights_on);
            BaseBrandingUtils.setImageViewTint(this.mLightsRowBinding.lightRowLightSingleButtonStateGlyph, color);
        }

    }

    private void initMultiButtonRow() {
        this.mLightsRowBinding.lightRowLightOffButton.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightOnButton.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightSingleButton.setVisibility(View.GONE);
        // On/off styling is applied only when the item reports a status or has had its state set.
        // Otherwise both buttons keep their default look.
        if (this.mLightItem.getHasStatus() || this.mLightItem.isLightStateSet()) {
            if (this.mLightItem.getLightOnState()) {
                this.updateUiForLightOn();
            } else {
                this.updateUiForLightOff();
            }
        }

        if (this.mLightItem.getSupportsColorControl()) {
            this.showColorChooserButton();
            // The dimming flag decides which view follows the color button in the accessibility
            // traversal order.
            this.updateColorButtonForAccessibility(this.mLightItem.getSupportsDimming());
        }

        // Without a dimmer, the name moves to the centered label and the dimmer is hidden.
        if (this.mLightItem.getShowDimmerIfSupported()) {
            this.updateDimmer();
        } else {
            this.useCenteredLabel();
        }

    }

    private void useCenteredLabel() {
        this.mLightsRowBinding.lightRowLightDimmer.setVisibility(View.INVISIBLE);
        this.mLightsRowBinding.lightRowLightDimmerLabel.setVisibility(View.GONE);
        this.mLightsRowBinding.lightRowLightName.setVisibility(View.INVISIBLE);
        this.mLightsRowBinding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightNameCenter.setText(this.getName());
    }

    private void showColorChooserButton() {
        LightsUtils.setBadgeColor(this.mLightsRowBinding.lightRowLightColorBadge, this.mLightItem, this.mContext);
    }

    protected void updateDimmer() {
        this.mLightsRowBinding.lightRowLightDimmer.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightDimmerLabel.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightName.setText(this.getName());
        LightsUtils.setSeekBarColorOnOff(this.mContext, this.mLightsRowBinding.lightRowLightDimmer, this.mLightItem.getLightOnState());
        // A level of 99 is shown as full brightness
        this.mLightsRowBinding.lightRowLightDimmer.setProgress(this.mLightItem.getRawLightLevel() == 99 ? 100 : this.mLightItem.getRawLightLevel());
        // The label reads the progress back from the seek bar, so it shows the adjusted value, for
        // example 100 for a raw level of 99.
        this.mLightsRowBinding.lightRowLightDimmerLabel.setText(String.format(this.mContext.getString(R.string.seekbar_label), this.mLightsRowBinding.lightRowLightDimmer.getProgress()));
    }

    protected String getName() {
        return this.mLightItem.getLightName();
    }

    protected int getDeviceGlyph() {
        // The subtype picks the row icon. -1 gets the group icon, 5 the closed-shades icon, and 2,
        // 3 or any unknown value the plain light icon.
        switch (this.mLightItem.getLightSubType()) {
            case -1:
                return R.drawable.icn_light_group;
            case 1:
                return R.drawable.icn_lutron_pico;
            case 2:
            case 3:
            default:
                return R.drawable.icn_light;
            case 4:
                return R.drawable.icn_lutron_keypad;
            case 5:
                return R.drawable.icn_shades_closed;
        }
    }

    protected int getOffButtonGlyph() {
        // Subtype 5 uses the closed and open shade icons for its buttons and subtype 1 uses
        // brightness icons. Every other subtype uses the light icons.
        switch (this.mLightItem.getLightSubType()) {
            case 1:
                return R.drawable.icn_brightness_off;
            case 2:
            case 3:
            case 4:
            default:
                return R.drawable.icn_light_off;
            case 5:
                return R.drawable.icn_shades_closed;
        }
    }

    protected int getOnButtonGlyph() {
        switch (this.mLightItem.getLightSubType()) {
            case 1:
                return R.drawable.icn_brightness_max;
            case 2:
            case 3:
            case 4:
            default:
                return R.drawable.icn_light_on;
            case 5:
                return R.drawable.icn_shades_open;
        }
    }

    protected void offButtonClicked() {
        ADCAnalyticsUtilsActions.feature("Lights", this.mLocation, "Turn Off");
        this.mLightItem.setLightOnState(false);
        LightsUtils.setSeekBarColorOnOff(this.mContext, this.mLightsRowBinding.lightRowLightDimmer, false);
    }

    protected void onButtonClicked() {
        ADCAnalyticsUtilsActions.feature("Lights", this.mLocation, "Turn On");
        // Turning on a dimmable light that sits at level 0 raises it to 100 first. Without this,
        // the request would carry an on state with a zero level. A nonzero level such as 30 is
        // kept.
        if (this.mLightItem.getSupportsDimming() && this.mLightItem.getRawLightLevel() == 0) {
            this.mLightItem.setRawLightLevel(100);
            this.mLightsRowBinding.lightRowLightDimmer.setProgress(100);
        }

        this.mLightItem.setLightOnState(true);
        LightsUtils.setSeekBarColorOnOff(this.mContext, this.mLightsRowBinding.lightRowLightDimmer, true);
    }

    protected void singleButtonClicked() {
        // Push buttons with a negative last command are left unchanged. Otherwise a press always
        // reads as on and never toggles.
        if (this.mLightItem.getLastCommand() >= 0) {
            this.mLightItem.setLightOnState(true);
            BaseBrandingUtils.setImageViewTint(this.mLightsRowBinding.lightRowLightSingleButtonStateGlyph, ContextCompat.getColor(this.mContext, R.color.lights_on));
        }

    }

    public void setLights(ArrayList<LightViewItem> lights) {
        this.mLights = lights;
    }

    public void setAllLight(LightViewItem allLight) {
        this.mAllLight = allLight;
    }

    private ArrayList<SingleLightCommandWithDimming> buildLightCommands() {
        ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList();
        int dimmingValue;
        // A light id of -1 is the "all lights" row, which applies its state to every other light
        if (this.mLightItem.getLightId() == -1) {
            Iterator iterator = this.mLights.iterator();

            while (iterator.hasNext()) {
                LightViewItem light = (LightViewItem) iterator.next();
                // The all-lights row skips itself so it does not command its own row.
                if (light.mLightItem.getLightId() != -1) {
                    // Each other row takes the all-lights state, updates its UI and runs its own
                    // button handler. So turning on still raises a dimmable light from 0 to 100
                    // before its command is built.
                    light.mLightItem.setLightOnState(this.mLightItem.getLightOnState());
                    if (this.mLightItem.getLightOnState()) {
                        light.updateUiForLightOn();
                        light.onButtonClicked();
                    } else {
                        light.updateUiForLightOff();
                        light.offButtonClicked();
                    }

                    dimmingValue = LightsUtils.getDimmingValueFromLightItem(light.mLightItem);
                    lightCommands.add(LightsUtils.buildLightCommand(light.mLightItem, dimmingValue, false));
                    // Analytics fires once per light commanded, so commanding all lights in a list
                    // of three lights logs three Dim events.
                    this.flurry(dimmingValue);
                }
            }
        } else {
            if (this.mAllLight != null) {
                // A command for one light means the all-lights row no longer matches, so its
                // button selection is cleared.
                this.mAllLight.unselectAllButtons();
            }

            dimmingValue = LightsUtils.getDimmingValueFromLightItem(this.mLightItem);
            lightCommands.add(LightsUtils.buildLightCommand(this.mLightItem, dimmingValue, false));
            this.flurry(dimmingValue);
        }

        return lightCommands;
    }

    private void flurry(int dimmingValue) {
        HashMap<String, String> params = new HashMap();
        // The value is logged as a percent string, for example 40 becomes "40%".
        params.put("Dim Percentage", dimmingValue + "%");
        ADCAnalyticsUtilsActions.feature("Lights", this.mLocation, "Dim", params);
    }

    protected TurnLightsOnOffWithDimmingRequest buildRequest() {
        ArrayList<SingleLightCommandWithDimming> lightCommands = this.buildLightCommands();
        // The group command list stays empty, so lights are only ever commanded one by one.
        ArrayList<LightGroupCommand> groupCommands = new ArrayList();
        return new TurnLightsOnOffWithDimmingRequest(this.mCustomerId, lightCommands, groupCommands);
    }

    protected String getTypeDescription() {
        return this.mContext.getResources().getString(R.string.type_light);
    }

    protected String getStatusDescription() {
        return this.mLightItem.getLightOnState() ? this.mContext.getResources().getString(R.string.light_status_on) : this.mContext.getResources().getString(R.string.light_status_off);
    }

    protected boolean isLightOn() {
        return this.mLightItem.getLightOnState();
    }

    private void updateColorButtonForAccessibility(boolean lightSupportsDimming) {
        // 1 is the platform's IMPORTANT_FOR_ACCESSIBILITY_YES value. It makes the glyph frame
        // focusable so its color-change description is announced.
        this.mLightsRowBinding.lightRowLightGlyphFrame.setImportantForAccessibility(1);
        this.mLightsRowBinding.lightRowLightGlyphFrame.setContentDescription(this.mContext.getResources().getString(R.string.change_light_color));
        if (lightSupportsDimming) {
            // When dimming is supported, the dimmer takes the place of the off button in the
            // traversal order set for the glyph frame and the name.
            AccessibilityExtensionsKt.setTraversalOrder(this.mLightsRowBinding.lightRowLightGlyphFrame, this.mLightsRowBinding.lightRowLightDimmer, this.mLightsRowBinding.lightRowLightName);
        } else {
            AccessibilityExtensionsKt.setTraversalOrder(this.mLightsRowBinding.lightRowLightGlyphFrame, this.mLightsRowBinding.lightRowLightOffButton, this.mLightsRowBinding.lightRowLightName);
        }

    }
}
