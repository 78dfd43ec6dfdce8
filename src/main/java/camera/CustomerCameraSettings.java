package camera;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import video.CameraSettings;

/**
 * The locally stored video settings of one customer: each camera's settings by MAC address, the
 * last live and continuous cameras and camera group selected, and the last group viewed with the
 * camera last shown in each group. The camera settings managers read and write it; both
 * generations of their member names are answered here.
 */
public class CustomerCameraSettings {

    /**
     * -1 means no group has been viewed yet.
     */
    private static final long NO_GROUP = -1L;

    @Expose
    @SerializedName("CustomerId")
    private int customerId;

    @Expose
    @SerializedName("Cameras")
    private List<CameraEntry> cameras = new ArrayList<>();

    @Expose
    @SerializedName("LastLiveCameraSelectedMac")
    private String lastLiveCameraSelectedMac = null;

    @Expose
    @SerializedName("LastContinuousCameraSelectedMac")
    private String lastContinuousCameraSelectedMac = null;

    @Expose
    @SerializedName("LastLiveCameraGroupSelectedId")
    private String lastLiveCameraGroupSelectedId = null;

    @Expose
    @SerializedName("LastLiveCameraGroupIsSubGroup")
    private boolean lastLiveCameraGroupIsSubGroup = false;

    @Expose
    @SerializedName("LastViewedCameraGroupId")
    private long lastViewedCameraGroupId = NO_GROUP;

    @Expose
    @SerializedName("LastViewCameraModelForEachGroup")
    private Map<Long, String> lastViewCameraModelForEachGroup = new HashMap<>();

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns the camera's entry, adding an empty one when the MAC address has none yet.
     */
    public CameraEntry getCameraEntry(String mac) {
        for (CameraEntry entry : cameras) {
            if (mac.equalsIgnoreCase(entry.mac)) {
                return entry;
            }
        }
        CameraEntry entry = new CameraEntry(mac);
        cameras.add(entry);
        return entry;
    }

    public CameraEntry getCameraForMac(String mac) {
        return getCameraEntry(mac);
    }

    /**
     * The stored live camera, or the given default while none is stored.
     */
    public String getLastLiveCameraSelectedMac(String defaultCameraMac) {
        return lastLiveCameraSelectedMac == null ? defaultCameraMac : lastLiveCameraSelectedMac;
    }

    public String getLastLiveCameraSelectedMac() {
        return lastLiveCameraSelectedMac;
    }

    public void setLastLiveCameraSelectedMac(String cameraMac) {
        lastLiveCameraSelectedMac = cameraMac;
    }

    public String getLastLiveCameraMac() {
        return lastLiveCameraSelectedMac;
    }

    public void setLastLiveCameraMac(String cameraMac) {
        lastLiveCameraSelectedMac = cameraMac;
    }

    public String getLastContinuousCameraSelectedMac(String defaultCameraMac) {
        return lastContinuousCameraSelectedMac == null ? defaultCameraMac : lastContinuousCameraSelectedMac;
    }

    public String getLastContinuousCameraSelectedMac() {
        return lastContinuousCameraSelectedMac;
    }

    public void setLastContinuousCameraSelectedMac(String cameraMac) {
        lastContinuousCameraSelectedMac = cameraMac;
    }

    /**
     * Stores the selected live camera group and whether it is a sub-group of the grid view.
     */
    public void setCameraGroupSelection(String cameraGroupId, boolean isGridViewSubGroup) {
        lastLiveCameraGroupSelectedId = cameraGroupId;
        lastLiveCameraGroupIsSubGroup = isGridViewSubGroup;
    }

    public void setLastLiveCameraGroupSelectedId(String cameraGroupId, boolean isSubGroup) {
        setCameraGroupSelection(cameraGroupId, isSubGroup);
    }

    public long getLastViewedCameraGroupId() {
        return lastViewedCameraGroupId;
    }

    public void setLastViewedCameraGroupId(long groupId) {
        lastViewedCameraGroupId = groupId;
    }

    public long getLastViewGroupId() {
        return lastViewedCameraGroupId;
    }

    /**
     * Forgets the group as the last one viewed, when it is.
     */
    public void clearLastViewGroup(long groupId) {
        if (lastViewedCameraGroupId == groupId) {
            lastViewedCameraGroupId = NO_GROUP;
        }
    }

    public Map<Long, String> getLastViewCameraModelForEachGroup() {
        return lastViewCameraModelForEachGroup;
    }

    /**
     * Replaces the whole map with a copy of the given one.
     */
    public void setLastViewCameraModelForEachGroup(Map<Long, String> identifiers) {
        lastViewCameraModelForEachGroup = new HashMap<>(identifiers);
    }

    /**
     * One camera's settings under its MAC address.
     */
    public static class CameraEntry {

        @Expose
        @SerializedName("Mac")
        private String mac;

        @Expose
        @SerializedName("CameraSettings")
        private CameraSettings cameraSettings = new CameraSettings();

        /**
         * For reading stored settings back.
         */
        private CameraEntry() {
            this("");
        }

        public CameraEntry(String mac) {
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }

        public CameraSettings getCameraSettings() {
            return cameraSettings;
        }
    }
}
