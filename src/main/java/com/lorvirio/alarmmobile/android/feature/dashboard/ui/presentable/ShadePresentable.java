/*
 * Adapts a shade item for a card with two command buttons and, for multilevel shades, a seek bar.
 * Status and seek-bar value can be overridden locally through setters, and each getter falls back
 * to the inherited status or the displayed level when no override is set. Button colors and
 * backgrounds compare the current status with 3 or 2. The matching button takes the active
 * styling, and the other takes the secondary styling of resource tuple 3 or 2. Localized labels
 * are read from the context once, in the constructor.
 */
package com.lorvirio.alarmmobile.android.feature.dashboard.ui.presentable;

import android.content.Context;

import com.lorvirio.alarmmobile.android.R;
import app.ui.card.PresentableParams;
import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ShadeItem;
import com.lorvirio.alarmmobile.android.manager.UberPollingManager;
import com.lorvirio.alarmmobile.android.util.collection.BaseResourcesCollection;

import java.util.Objects;
import java.util.Set;

public class ShadePresentable extends MultiStateItemPresentable<ShadeItem, BaseResourcesCollection> {
    private Integer mDeviceStatus;
    private Integer mSeekBarValue;
    private String mShadeLevelPercentage;
    private String mPositiveButtonContentDescription;
    private String mNegativeButtonContentDescription;

    public ShadePresentable(
            int customerId,
            UberPollingManager uberPollingManager,
            ShadeItem item,
            Context context,
            PresentableParams params
    ) {
        super(
            customerId,
            params.hasWritePermission(),
            params.getOnClickBehavior(),
            params.getOnLongClickBehavior(),
            params.getOnDialogFinishedBehavior(),
            uberPollingManager,
            item,
            params.getResources(),
            params.isEditable()
        );
        // seekbar_label serves as a format pattern that later receives the display level in
        // getDeviceStatusDescription.
        mShadeLevelPercentage = context.getString(R.string.seekbar_label);
        mPositiveButtonContentDescription = context.getString(R.string.open_command);
        mNegativeButtonContentDescription = context.getString(R.string.close);
    }

    @Override
    protected Integer getDesiredState() {
        return mUberPollingManager.getDesiredShadeState(getId());
    }

    @Override
    public Set<Integer> getPollingIds() {
        return mUberPollingManager.getPollingShadesIds();
    }

    @Override
    public int getPresentableType() {
        return 1;
    }

    public int getBackgroundResId() {
        return getStatusResTuple().getBackground();
    }

    @Override
    public String getDeviceStatusDescription() {
        String deviceStatusDescription = super.getDeviceStatusDescription();
        // The level line is appended only for multilevel shades at status 3; a level of 40 adds a
        // newline followed by the seek-bar label formatted with 40.
        if (mItem.getSupportsMultilevel() && (getDeviceStatus() == 3)) {
            deviceStatusDescription += "\n" + String.format(mShadeLevelPercentage, getDisplayShadeLevel());
        }
        return deviceStatusDescription;
    }

    @Override
    public Integer getDeviceStatus() {
        // A status set through setDeviceStatus takes precedence over the inherited value, and
        // because nothing resets it to null it stays in force for the life of this object.
        if (mDeviceStatus != null) {
            return mDeviceStatus;
        } else {
            return super.getDeviceStatus();
        }
    }

    public void setDeviceStatus(int deviceStatus) {
        mDeviceStatus = deviceStatus;
    }

    public boolean hasSeekBar() {
        return mItem.getSupportsMultilevel();
    }

    public int getLastOpenLevel() {
        int shadeLevel;
        // When isMiteRa is false the level comes from the item; otherwise it is the polling
        // manager's desired level, keyed by the item's getItemId value.
        if (!isMiteRa()) {
            shadeLevel = mItem.getShadeLevel();
        } else {
            shadeLevel = mUberPollingManager.getDesiredShadeLevel(mItem.getItemId());
        }
        return shadeLevel;
    }

    public int getDisplayShadeLevel() {
        int shadeLevel;
        // Status 2 forces a displayed level of 0 whatever level is stored; any other status shows
        // getLastOpenLevel, so a shade at status 3 with level 60 shows 60.
        if (getDeviceStatus() == 2) {
            shadeLevel = 0;
        } else {
            shadeLevel = getLastOpenLevel();
        }

        return shadeLevel;
    }

    public int getSeekBarValue() {
        // A value set through setSeekBarValue persists until replaced; otherwise the seek bar
        // follows the display level.
        if (mSeekBarValue != null) {
            return mSeekBarValue;
        } else {
            return getDisplayShadeLevel();
        }
    }

    public void setSeekBarValue(int value) {
        mSeekBarValue = value;
    }



    public int getPositiveButtonGlyphColor() {
        // At status 3 the positive (open_command) button takes the status's secondary color; at
        // any other status it takes the color of resource tuple 3.
        if (getDeviceStatus() == 3) {
            return getDeviceStatusSecondaryColor();
        } else {
            return ((BaseResourcesCollection) mResources).getResTuple(3).getColor();
        }
    }

    public int getPositiveButtonBackgroundResource() {
        // Same choice as the glyph color: the active background at status 3, otherwise the
        // secondary background of tuple 3.
        if (getDeviceStatus() == 3) {
            return getBackgroundResId();
        } else {
            return ((BaseResourcesCollection) mResources).getResTuple(3).getSecondaryBackground();
        }
    }

    public String getPositiveButtonContentDescription() {
        // The positional format puts the command label first and the device description second.
        return String.format("%1$s %2$s", mPositiveButtonContentDescription, getDeviceDescription());
    }

    public int getNegativeButtonGlyphColor() {
        // The negative (close) button mirrors the positive one, keyed on status 2 and resource
        // tuple 2.
        if (getDeviceStatus() == 2) {
            return getDeviceStatusSecondaryColor();
        } else {
            return ((BaseResourcesCollection) mResources).getResTuple(2).getColor();
        }
    }

    public int getNegativeButtonBackgroundResource() {
        if (getDeviceStatus() == 2) {
            return getBackgroundResId();
        } else {
            return ((BaseResourcesCollection) mResources).getResTuple(2).getSecondaryBackground();
        }
    }

    public String getNegativeButtonContentDescription() {
        return String.format("%1$s %2$s", mNegativeButtonContentDescription, getDeviceDescription());
    }

    @Override
    public boolean equals(Object o) {
        // Evaluate the memory address first
        if (this == o) {
            return true;
        }

        // Comparing classes rather than using instanceof means an instance of a subclass never
        // equals a plain ShadePresentable.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShadePresentable shadePresentable = (ShadePresentable) o;

        // Now evaluate for equality
        return Objects.equals(mItem, shadePresentable.mItem) &&
                Objects.equals(mShadeLevelPercentage, shadePresentable.mShadeLevelPercentage) &&
                Objects.equals(mDeviceStatus, shadePresentable.mDeviceStatus) &&
                Objects.equals(mSeekBarValue, shadePresentable.mSeekBarValue);
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so equal objects hash alike, and calling
        // either setter changes the hash code.
        return Objects.hash(mItem, mShadeLevelPercentage, mDeviceStatus, mSeekBarValue);
    }
}
