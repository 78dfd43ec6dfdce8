/*
 * Adapts a LightItem to the dashboard's multi-state item display. The constructor unpacks
 * PresentableParams into the parent's arguments and loads a label format from resources. The
 * overrides supply the desired state, an empty polling set, a level-aware status text and seekbar
 * styling looked up by the current device status.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import app.ui.card.PresentableParams;
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

import java.util.HashSet;
import java.util.Set;

/**
 * Presentable for a light.
 */
public class LightPresentable extends MultiStateItemPresentable<LightItem, BaseResourcesCollection> {
    private String mDimmerPercentage;

    public LightPresentable(int containerId, UberPollingManager pollingManager, LightItem lightItem, Context context, PresentableParams params) {
        super(containerId, params.hasWritePermission(), params.getOnClickBehavior(), params.getOnLongClickBehavior(), params.getOnDialogFinishedBehavior(), pollingManager, lightItem, params.getResources(), params.isEditable());

        // Read once here so getDeviceStatusDescription can format the light level later without
        // needing a Context.
        mDimmerPercentage = context.getString(R.string.seekbar_label);
    }

    @Override
    protected Integer getDesiredState() {
        return mItem.getItemStatus();
    }

    @Override
    public Set<Integer> getPollingIds() {
        return new HashSet<>();
    }

    @Override
    public String getDeviceStatusDescription() {
        // The condition holds only when the light supports dimming and is on; an off or
        // non-dimmable light falls back to the parent's status text.
        if(mItem.supportsDimming() && (!mItem.supportsDimming() || mItem.getLightOnState())) {
            return String.format(mDimmerPercentage, mItem.getLightLevel());
        } else {
            return super.getDeviceStatusDescription();
        }
    }

    public int getSeekbarColor() {
        return mResources.getResTuple(getDeviceStatus()).getSecondaryColor();
    }

    public int getSeekBarDrawable() {
        return mResources.getResTuple(getDeviceStatus()).getBackground();
    }
}
