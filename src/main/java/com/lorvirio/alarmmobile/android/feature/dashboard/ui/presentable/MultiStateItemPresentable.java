/*
 * Turns an item with an integer state into dashboard status text, colour and icon through one
 * lookup. getDeviceStatus picks the desired or the reported state, and getStatusStyle maps that
 * state to an ActionStyle from the resources collection. Subclasses supply getDesiredState and
 * getPollingIds, and every status accessor recomputes from them on each call.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.Behavior;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.MultiStateItem;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

import app.cache2.ActionStyle;

import java.util.Set;

/**
 * A device presentable for an item with an integer state. While the polling manager polls this
 * device, the state the user asked for (getDesiredState) stands in for the reported one; name,
 * glyph, colours and status text come from the resource tuple of the current state.
 */
public abstract class MultiStateItemPresentable<T extends MultiStateItem, RS extends BaseResourcesCollection>
        extends BaseDevicePresentable<T, RS, Integer> {
    protected UberPollingManager mUberPollingManager;

    public MultiStateItemPresentable(
            int customerId,
            boolean hasWritePermission,
            Behavior onClickBehavior,
            Behavior onLongClickBehavior,
            Behavior onDialogFinishedBehavior,
            UberPollingManager uberPollingManager,
            T item,
            RS resources,
            boolean isEditable) {
        super(item, resources, customerId, hasWritePermission, onClickBehavior, onLongClickBehavior, onDialogFinishedBehavior, isEditable);
        mUberPollingManager = uberPollingManager;
    }

    /**
     * Shown in place of the reported status only while isMiteRa is true.
     */
    protected abstract Integer getDesiredState();

    /**
     * isMiteRa checks this item's id against this set on every status lookup.
     */
    public abstract Set<Integer> getPollingIds();

    // Every multi-state device reports presentable type 1.
    @Override
    public int getPresentableType() {
        return 1;
    }

    @Override
    public int getId() {
        return mItem.getItemId();
    }

    @Override
    public CharSequence getTitle() {
        return getDeviceDescription();
    }

    @Override
    public String getDeviceDescription() {
        return mItem.getItemName();
    }

    @Override
    public boolean isMiteRa() {
        // For example, polling ids {4, 7} with item id 7 give true; item id 5 gives false.
        return getPollingIds().contains(getId());
    }

    @Override
    public Integer getDeviceStatus() {
        // For example, reported 0 and desired 1: while polling this returns 1, and once the id
        // leaves the set it returns 0 again.
        return isMiteRa() ? getDesiredState() : mItem.getItemStatus();
    }

    protected ActionStyle getStatusStyle() {
        // Colour, icon and both texts all go through this, so they always describe the same chosen
        // state.
        return mResources.getResTuple(getDeviceStatus());
    }

    @Override
    public String getDeviceStatusDescription() {
        ActionStyle style = getStatusStyle();
        // The polling text is used only while polling and only if the style defines one; otherwise
        // the plain text.
        return isMiteRa() && style.getPollingStr() != null ? style.getPollingStr() : style.getStr();
    }

    @Override
    public int getDeviceStatusColor() {
        return getStatusStyle().getColor();
    }

    @Override
    public int getDeviceStatusDescriptionColor() {
        ActionStyle style = getStatusStyle();
        // DEFAULT_VALUE means the style sets no separate text colour, so the status colour is
        // used.
        return style.getColorText() != ActionStyle.getDEFAULT_VALUE() ? style.getColorText() : style.getColor();
    }

    @Override
    public int getIconHd() {
        return getStatusStyle().getIconHd();
    }
}
