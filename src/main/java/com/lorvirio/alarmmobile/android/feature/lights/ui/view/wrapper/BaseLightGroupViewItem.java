/*
 * Shows one light group as a list row with on and off buttons, on top of the inherited row
 * handling. Construction stores the analytics location and binds the group through refresh. It
 * disables the buttons when commands aren't allowed or the group has no light ids. A button click
 * only records the wanted state in mIsLightOn and logs analytics. buildRequest then turns that
 * flag into a single group command, and the status text and isLightOn read the same flag. The flag
 * starts false and is never loaded from the group item, so a newly built row reports off.
 */
package com.lorvirio.alarmmobile.android.feature.lights.ui.view.wrapper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.android.R;
import lightstate.LightGroupType;
import com.lorvirio.alarmmobile.android.feature.lights.ui.fragment.LightRequestSender;
import lights.webservice.LightGroupCommand;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightGroupItem;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;
import lights.webservice.SingleLightCommandWithDimming;
import lights.webservice.TurnLightsOnOffWithDimmingRequest;

import java.util.ArrayList;

public class BaseLightGroupViewItem extends LightViewItemWrapper {
    private LightGroupItem mLightGroupItem;
    private boolean mIsLightOn;
    private String mLocation;

    public BaseLightGroupViewItem(LightRequestSender callback, Context c, LightGroupItem item, int customerId, boolean canSendCommand) {
        this(callback, c, (ViewGroup) null, item, customerId, canSendCommand);
    }

    public BaseLightGroupViewItem(LightRequestSender callback, Context c, ViewGroup root, LightGroupItem item, int customerId, boolean canSendCommand) {
        super(callback, c, root, customerId, canSendCommand);
        this.mLocation = callback.getLocationForAnalytics();
        this.refresh(item);
        // This check comes after refresh because mLightGroupItem is only set there. A group whose
        // light id list is empty gets buttons that don't work.
        if (!this.canSendCommand || this.mLightGroupItem.getLightIds().size() == 0) {
            this.disableButtons();
        }

    }

    private void refresh(LightGroupItem item) {
        this.mLightGroupItem = item;
        this.completeInit();
        this.mLightsRowBinding.lightRowLightNameCenter.setText(this.getName());
    }

    protected void init() {
        super.init();
        // Group rows show their name in the centered label. The regular name view is made
        // INVISIBLE rather than GONE, so it still takes up its layout space.
        this.mLightsRowBinding.lightRowLightNameCenter.setVisibility(View.VISIBLE);
        this.mLightsRowBinding.lightRowLightName.setVisibility(View.INVISIBLE);
    }

    protected String getName() {
        return this.mLightGroupItem.getGroupName();
    }

    protected int getDeviceGlyph() {
        // Logical groups pick an icon by group id. For example, id 4 gives the keypad icon, and id
        // 2 or any id outside 1 to 5 gives the generic group icon. Other group types pick by type
        // instead.
        if (this.mLightGroupItem.getGroupType() == LightGroupType.LOGICAL) {
            switch (this.mLightGroupItem.getGroupId()) {
                case 1:
                    return R.drawable.icn_lutron_pico;
                case 2:
                default:
                    return R.drawable.icn_light_group;
                case 3:
                    return R.drawable.icn_favorite;
                case 4:
                    return R.drawable.icn_lutron_keypad;
                case 5:
                    return R.drawable.icn_shades_closed;
            }
        } else {
            switch (this.mLightGroupItem.getGroupType()) {
                case FAVORITE:
                    return R.drawable.icn_favorite;
                case LUTRON:
                    return R.drawable.icn_lutron;
                default:
                    return R.drawable.icn_light_group;
            }
        }
    }

    protected int getOffButtonGlyph() {
        return R.drawable.icn_light_off;
    }

    protected int getOnButtonGlyph() {
        return R.drawable.icn_light_on;
    }

    protected void offButtonClicked() {
        this.mIsLightOn = false;
        ADCAnalyticsUtilsActions.feature("Lights", this.mLocation, "Turn_Off_Group");
    }

    protected void onButtonClicked() {
        this.mIsLightOn = true;
        ADCAnalyticsUtilsActions.feature("Lights", this.mLocation, "Turn_On_Group");
    }

    /**
     * Group rows have no single-button mode, so this does nothing.
     */
    protected void singleButtonClicked() {
    }

    protected TurnLightsOnOffWithDimmingRequest buildRequest() {
        ArrayList<SingleLightCommandWithDimming> lightCommands = new ArrayList();
        ArrayList<LightGroupCommand> groupCommands = new ArrayList();
        // Group commands use 255 for on and 0 for off
        groupCommands.add(new LightGroupCommand(this.mLightGroupItem.getGroupId(), this.mIsLightOn ? 255 : 0));
        // The per-light list goes out empty, so the request carries only the group command. For
        // example, turning group 7 on sends one command (7, 255).
        return new TurnLightsOnOffWithDimmingRequest(this.mCustomerId, lightCommands, groupCommands);
    }

    protected String getTypeDescription() {
        return this.mContext.getResources().getString(R.string.type_light_group);
    }

    protected String getStatusDescription() {
        return this.mIsLightOn ? this.mContext.getResources().getString(R.string.light_status_on) : this.mContext.getResources().getString(R.string.light_status_off);
    }

    protected boolean isLightOn() {
        return this.mIsLightOn;
    }
}
