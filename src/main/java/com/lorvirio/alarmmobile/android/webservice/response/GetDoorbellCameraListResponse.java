/*
 * Describes a doorbell camera list on top of BaseCameraListResponse, adding recovery info, locks,
 * a camera count and three flags. It is built either empty or from a GetDashboardResponse, whose
 * shared cameras become the camera list. isEligible checks that a camera is present, and
 * equals/hashCode use only the fields declared here.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;

import java.util.ArrayList;
import java.util.Objects;

import eligibility.Eligible;

import app.devices.ui.DeviceKind;

public class GetDoorbellCameraListResponse extends BaseCameraListResponse implements Eligible {
    private int cameraCount;
    private DoorbellRecoveryInfo doorbellRecovery;
    /**
     * recording and active start true and privacy false, so an object built without setters
     * reports recording, active and not private.
     */
    private boolean recording = true;
    private boolean active = true;
    private boolean privacy;

    private ArrayList<LockItem> locks;

    public GetDoorbellCameraListResponse() {
    }

    public GetDoorbellCameraListResponse(GetDashboardResponse dashboardResponse) {
        // Copies only token status, shared cameras and doorbell recovery; locks, cameraCount and
        // the flags keep their defaults. A null argument throws NullPointerException.
        setTokenStatus(dashboardResponse.getTokenStatus());
        setCameraList(dashboardResponse.getSharedCameras());
        setDoorbellRecovery(dashboardResponse.getDoorbellRecovery());
    }

    /**
     * Alias for the inherited getCameraList; no separate field backs it.
     */
    public ArrayList<CameraListItem> getCameras() {
        return getCameraList();
    }

    @Override
    public DeviceKind getCameraContext() {
        return DeviceKind.DOORBELL;
    }

    public DoorbellRecoveryInfo getDoorbellRecovery() {
        return doorbellRecovery;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetDoorbellCameraListResponse that = (GetDoorbellCameraListResponse) o;

        // The inherited camera list is not compared, so two responses with different cameras but
        // the same flags, count, locks and recovery are equal.
        if (active != that.active) return false;
        if (privacy != that.privacy) return false;
        if (cameraCount != that.cameraCount) return false;
        if (recording != that.recording) return false;
        if (!Objects.equals(locks, that.locks)) return false;
        return Objects.equals(doorbellRecovery, that.doorbellRecovery);
    }

    @Override
    public boolean isEligible() {
        ArrayList<CameraListItem> cameraList = getCameraList();
        // Null and empty lists both give false; a single camera is enough for true.
        return cameraList != null && !cameraList.isEmpty();
    }

    @Override
    public int hashCode() {
        // Folds the same six fields as equals with multiplier 31. For example, null locks, active
        // true, privacy false, cameraCount 2, recording true and null recovery give 1, 31, 963,
        // 29854, then 925474.
        int result = locks != null ? locks.hashCode() : 0;
        result = 31 * result + (active ? 1 : 0);
        result = 31 * result + (privacy ? 1 : 0);
        result = 31 * result + cameraCount;
        result = 31 * result + (recording ? 1 : 0);
        result = 31 * result + (doorbellRecovery != null ? doorbellRecovery.hashCode() : 0);
        return result;
    }

    public void setDoorbellRecovery(DoorbellRecoveryInfo doorbellRecovery) {
        this.doorbellRecovery = doorbellRecovery;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setLocks(ArrayList<LockItem> locks) {
        this.locks = locks;
    }

    public void setCameraCount(int cameraCount) {
        this.cameraCount = cameraCount;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
