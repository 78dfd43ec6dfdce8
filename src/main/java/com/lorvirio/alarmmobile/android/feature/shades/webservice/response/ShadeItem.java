/*
 * Holds one shade reported by polling: its name, state, level, and whether it supports multiple
 * levels. Through MultiStateItem it reports the name as the item name, the inherited id as the
 * item id and the shade state as the item status. getName also returns the name. Equality and
 * hashing use only the four fields declared here.
 */
package com.lorvirio.alarmmobile.android.feature.shades.webservice.response;

import com.lorvirio.alarmmobile.android.util.MultiStateItem;
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem;

import java.util.Objects;

public class ShadeItem extends UberPollItem implements MultiStateItem {

    /**
     * Does the shade support multiple levels?
     */
    private boolean mSupportsMultilevel;

    /**
     * Current state of the shade
     */
    private int mShadeState;


    /**
     * Current level of the shade.
     */
    private int mShadeLevel;


    /**
     * Name of the shade
     */
    private String mShadeName;


    public ShadeItem() {
        super();
    }


    public int getShadeLevel() {
        return mShadeLevel;
    }


    public void setShadeLevel(int mShadeLevel) {
        this.mShadeLevel = mShadeLevel;
    }


    public void setShadeState(int mShadeState) {
        this.mShadeState = mShadeState;
    }


    public String getShadeName() {
        return mShadeName;
    }


    public void setShadeName(String mShadeName) {
        this.mShadeName = mShadeName;
    }

    public boolean getSupportsMultilevel() {
        return mSupportsMultilevel;
    }

    public void setSupportsMultilevel(boolean supportsMultilevel) {
        this.mSupportsMultilevel = supportsMultilevel;
    }

    @Override
    public String getItemName() {
        return getShadeName();
    }


    @Override
    public int getItemId() {
        return getId();
    }


    @Override
    public int getItemStatus() {
        return mShadeState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a subclass instance is never equal
        // to a plain ShadeItem, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        ShadeItem that = (ShadeItem) o;
        if (mShadeLevel != that.mShadeLevel) return false;
        if (mShadeState != that.mShadeState) return false;
        if (mSupportsMultilevel != that.mSupportsMultilevel) return false;
        if (!Objects.equals(mShadeName, that.mShadeName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31 in the order level, state, name, multilevel, and
        // a null name adds 0. For example, level 50, state 3, a null name and multilevel true give
        // 50*31+3=1553, then 1553*31+0=48143, then 48143*31+1=1492434.
        int result = mShadeLevel;
        result = 31 * result + mShadeState;
        result = 31 * result + (mShadeName != null ? mShadeName.hashCode() : 0);
        result = 31 * result + (mSupportsMultilevel ? 1 : 0);
        return result;
    }

    @Override
    public String getName() {
        return getShadeName();
    }
}
