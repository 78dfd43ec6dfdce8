/*
 * Holds a camera list response: the camera items, recent event history, and a set of counts and
 * flags shown alongside them. It can be filled by setters after the empty constructor, or built
 * from either of two dashboard response types. The second of those also copies counts and flags
 * from an earlier instance of this class. equals and hashCode cover the same ten fields, so
 * instances can be compared to detect changes or used as map keys, as long as they are not mutated
 * meanwhile.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDashboardResponse;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.Objects;

public class GetDalleLioCameraListResponse extends BaseMwsResponse
{
    /**
     * Holds the list reference as given by setCameraItems or a constructor, with no copy made. It
     * is null when never set, and equals treats null as different from an empty list.
     */
    private ArrayList<DalleLioCameraItem> cameraItems;
    private ArrayList<EventHistoryItem>      eventHistory;
    private int                              activeCount;
    private int                              newCount;
    private boolean                          hasMore;
    private int                              pendingCount;
    private int                              errorCount;
    private int                              offlineCount;
    private boolean                          expanded;
    private boolean                          enabled;

    /**
     * Leaves both lists null and every count and flag at 0 or false until the setters run.
     */
    public GetDalleLioCameraListResponse()
    {

    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public ArrayList<DalleLioCameraItem> getCameraItems()
    {
        return cameraItems;
    }

    public int getActiveCount()
    {
        return activeCount;
    }

    public int getNewCount()
    {
        return newCount;
    }

    public int getPendingCount()
    {
        return pendingCount;
    }

    public int getErrorCount()
    {
        return errorCount;
    }

    public int getOfflineCount()
    {
        return offlineCount;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public boolean isHasMore()
    {
        return hasMore;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals an instance of this class,
        // even with matching fields. Inherited state such as the token status is not compared at
        // all.
        if (o == null || getClass() != o.getClass()) return false;

        GetDalleLioCameraListResponse that = (GetDalleLioCameraListResponse) o;

        if (newCount != that.newCount) return false;
        if (pendingCount != that.pendingCount) return false;
        if (offlineCount != that.offlineCount) return false;
        if (activeCount != that.activeCount) return false;
        if (errorCount != that.errorCount) return false;
        if (hasMore != that.hasMore) return false;
        if (expanded != that.expanded) return false;
        if (enabled != that.enabled) return false;
        if (!Objects.equals(cameraItems, that.cameraItems)) return false;
        return Objects.equals(eventHistory, that.eventHistory);

    }

    public void setCameraItems(ArrayList<DalleLioCameraItem> cameraItems)
    {
        this.cameraItems = cameraItems;
    }

    @Override
    public int hashCode()
    {
        // Folds each field into a running value by multiplying by 31 and adding the field. For
        // example, with null items and a newCount of 2, the value goes from 0 to 31*0+2 = 2 before
        // pendingCount is added. The fields match those in equals, so equal objects get equal
        // hashes.
        int result = cameraItems != null ? cameraItems.hashCode() : 0;
        result = 31 * result + newCount;
        result = 31 * result + pendingCount;
        result = 31 * result + offlineCount;
        result = 31 * result + activeCount;
        result = 31 * result + errorCount;
        result = 31 * result + (hasMore ? 1 : 0);
        result = 31 * result + (expanded ? 1 : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (eventHistory != null ? eventHistory.hashCode() : 0);
        return result;
    }

    public void setEventHistory(ArrayList<EventHistoryItem> eventHistory)
    {
        this.eventHistory = eventHistory;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    public void setActiveCount(int activeCount)
    {
        this.activeCount = activeCount;
    }

    public void setNewCount(int newCount)
    {
        this.newCount = newCount;
    }

    public void setHasMore(boolean hasMore)
    {
        this.hasMore = hasMore;
    }

    public void setPendingCount(int pendingCount)
    {
        this.pendingCount = pendingCount;
    }

    public void setErrorCount(int errorCount)
    {
        this.errorCount = errorCount;
    }

    public void setOfflineCount(int offlineCount)
    {
        this.offlineCount = offlineCount;
    }

    public GetDalleLioCameraListResponse(GetDashboardResponse camerasResponse)
    {
        setTokenStatus(camerasResponse.getTokenStatus());
        setCameraItems(camerasResponse.getDalleLioCameras());
        // Every count and flag other than pendingCount stays at its default of 0 or false.
        // camerasResponse must be non-null, since its getters are called before anything else.
        setPendingCount(0);
        // Assigned directly rather than through setEventHistory, with the same effect of storing
        // the given list reference.
        this.eventHistory = camerasResponse.getEventHistory();
    }

    // Takes the cameras from the dashboard and carries the counts and flags over from the current response, if any
    public GetDalleLioCameraListResponse(DalleLioDashboardResponse dashboardResponse, GetDalleLioCameraListResponse currentCounts)
    {
        setTokenStatus(dashboardResponse.getTokenStatus());
        setCameraItems(dashboardResponse.getDalleLioCameraItems());
        this.eventHistory = dashboardResponse.getLastImageUploads();
        // With a null currentCounts, all counts stay 0 and all flags false, so only the token
        // status and the two lists come from the dashboard.
        if (currentCounts != null)
        {
            this.newCount = currentCounts.getNewCount();
            this.pendingCount = currentCounts.getPendingCount();
            this.offlineCount = currentCounts.getOfflineCount();
            this.activeCount = currentCounts.getActiveCount();
            this.errorCount = currentCounts.getErrorCount();
            // Reads the private fields of currentCounts directly, which Java allows because it is
            // the same class.
            this.hasMore = currentCounts.hasMore;
            this.expanded = currentCounts.expanded;
            this.enabled = currentCounts.enabled;
        }
    }
}
