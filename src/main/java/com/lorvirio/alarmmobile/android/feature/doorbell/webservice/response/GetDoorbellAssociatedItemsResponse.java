/*
 * Holds the parsed doorbell associated-items reply: lock items, arming-state items and the panel
 * type, each filled in through its setter.
 */
package com.lorvirio.alarmmobile.android.feature.doorbell.webservice.response;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ArmingStateItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class GetDoorbellAssociatedItemsResponse extends BaseMwsResponse {
    /**
     * Both lists stay null unless their setter has run, so callers can see null rather than an
     * empty list.
     */
    private ArrayList<LockItem> mLockItemList;
    private ArrayList<ArmingStateItem> mArmingStateItemList;
    private int mPanelType;

    public ArrayList<LockItem> getLockItemList() {
        return mLockItemList;
    }

    public void setLockItemList(ArrayList<LockItem> lockItemList) {
        mLockItemList = lockItemList;
    }

    public ArrayList<ArmingStateItem> getArmingStateItemList() {
        return mArmingStateItemList;
    }

    public void setArmingStateItemList(ArrayList<ArmingStateItem> armingStateItemList) {
        mArmingStateItemList = armingStateItemList;
    }

    public void setPanelType(int panelType) {
        mPanelType = panelType;
    }
}
