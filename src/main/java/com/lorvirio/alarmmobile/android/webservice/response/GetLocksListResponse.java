/*
 * Carries a list of lock items and optional lock details from a web service response, plus the
 * inherited token status. Four constructors adapt dashboard, doorbell-associated-item, widget-item
 * and scene-item responses by copying their token status and locks. None of them sets lockDetails,
 * so it stays null unless setLockDetails is called. isEligible reports whether there is at least
 * one lock, and equality covers locks and lockDetails but not the token status.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse;
import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.android.feature.scenes.webservice.GetScenesItemsResponse;
import com.lorvirio.alarmmobile.android.feature.video.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

import app.model4.LockDetails;

public class GetLocksListResponse extends BaseMwsResponse implements Eligible {

    private ArrayList<LockItem> locks;
    private LockDetails lockDetails;

    public GetLocksListResponse() { }

    public ArrayList<LockItem> getLocks() {
        return locks;
    }

    public LockDetails getLockDetails() {
        return lockDetails;
    }

    public void setLocks(final ArrayList<LockItem> locks) {
        this.locks = locks;
    }

    public void setLockDetails(final LockDetails lockDetails) {
        this.lockDetails = lockDetails;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass is never equal to an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        GetLocksListResponse that = (GetLocksListResponse) o;

        if (!Objects.equals(locks, that.locks)) return false;
        return Objects.equals(lockDetails, that.lockDetails);
    }

    // Implements Eligible interface
    @Override
    public boolean isEligible() {
        // A null list and an empty list both count as not eligible.
        return this.locks != null && !this.locks.isEmpty();
    }

    @Override
    public int hashCode() {
        int result = locks != null ? locks.hashCode() : 0;
        // Combines the two fields with the 31 multiplier, and a null field adds 0, which matches
        // the fields equals compares.
        result = 31 * result + (lockDetails != null ? lockDetails.hashCode() : 0);
        return result;
    }

    public GetLocksListResponse (GetDashboardResponse dashboardResponse){
        setTokenStatus(dashboardResponse.getTokenStatus());
        setLocks(dashboardResponse.getLocks());
    }

    public GetLocksListResponse (GetDoorbellAssociatedItemsResponse doorbellAssociatedItemsResponse) {
        setTokenStatus(doorbellAssociatedItemsResponse.getTokenStatus());
        setLocks(doorbellAssociatedItemsResponse.getLockItems());
    }

    public GetLocksListResponse (GetWidgetItemsResponse widgetItemsResponse) {
        this.setTokenStatus(widgetItemsResponse.getTokenStatus());
        this.setLocks(widgetItemsResponse.getLocks());
    }

    public GetLocksListResponse (GetScenesItemsResponse getSceneItemsResponse) {
        this.setTokenStatus(getSceneItemsResponse.getTokenStatus());
        // This is the only constructor that copies the locks into a new ArrayList, so this
        // response owns its list. The ArrayList copy constructor throws NullPointerException if
        // getLocks() returns null, while the other constructors store the reference as is, even a
        // null one.
        this.setLocks(new ArrayList<LockItem>(getSceneItemsResponse.getLocks()));
    }
}
