package app.jallenix.wizard;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraInstalledFromWeb;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.DeviceModel;
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class representing a list of installing cameras.
 */
public class InstallingCameraList {

    private List<SharedInstallingCamera> cameras;

    private SharedInstallingCamera selectedCamera;

    /**
     * Removes the first camera with the selected camera's serial number from the list of installing cameras.
     */
    private void removeSelectedCamera() {
        Iterator<SharedInstallingCamera> iterator = getCameras().iterator();
        // This match is case-sensitive, unlike removeWebCameras. If no camera is selected, calling
        // this creates a new one.
        String serialNumberToRemove = getSelectedCamera().getSerialNumber();
        while (iterator.hasNext()) {
            if (iterator.next().getSerialNumber().equals(serialNumberToRemove)) {
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Removes every camera whose lowercased serial number is in {@link #getNonWebCameraNames()}.
     */
    private void removeWebCameras() {
        // The name set is built before iterating because it is computed from this same list. Any
        // camera whose lowercased serial matches is removed, including one that needs attention
        // but shares a serial with one that does not.
        Iterator<SharedInstallingCamera> iterator = getCameras().iterator();
        //Serial numbers are lowercased for case insensitive comparisons.
        Set<String> nonWebCameraNames = getNonWebCameraNames();
        int sizeNonWebCameraNames = nonWebCameraNames.size();
        while (iterator.hasNext()) {
            if (nonWebCameraNames.contains(iterator.next().getSerialNumber().toLowerCase())) {
                iterator.remove();
                if (sizeNonWebCameraNames == 0) {
                    break;
                }
            }
        }
    }

    /**
     * Replaces any camera with the selected camera's serial number by a copy of the selected camera.
     */
    public void addSelectedCamera() {
        // The removal must come first; otherwise it would find and drop the entry just added. The
        // list holds a new instance built from the selection, not the selected object itself.
        removeSelectedCamera();
        getCameras().add(new SharedInstallingCamera(getSelectedCamera()));
    }

    /**
     * Removes the cameras matched by {@link #getNonWebCameraNames()} and adds a camera for each of the given web cameras.
     *
     * @param cameras - the list of potential cameras to install.
     */
    public void replaceWithWebCameras(ArrayList<CameraInstalledFromWeb> cameras) {
        // Removing first keeps the web cameras added below from being removed by it. A null list
        // throws NullPointerException; an empty list performs only the removal.
        removeWebCameras();
        for (CameraInstalledFromWeb camera : cameras) {
            getCameras().add(new SharedInstallingCamera(camera));
        }
    }

    /**
     * Sets the current camera to null, so that the next call to {@link #getSelectedCamera()} creates a new one.
     */
    public void clearSelectedCamera() {
        // Calling setSelectedCamera(null) has the same effect.
        selectedCamera = null;
    }

    /**
     * Returns the active camera being installed. A new one is created if one doesn't exist, meaning it should never return null.
     *
     * @return the active camera being installed.
     */
    public SharedInstallingCamera getSelectedCamera() {
        if (selectedCamera == null) {
            selectedCamera = new SharedInstallingCamera();
        }

        return selectedCamera;
    }

    /**
     * Returns the lowercased serial numbers of all cameras for which {@link SharedInstallingCamera#needsAttention()} is false.
     *
     * @return the set of lowercased serial numbers.
     */
    public Set<String> getNonWebCameraNames() {
        Set<String> nonWebCameraNames = new HashSet<>();
        for (SharedInstallingCamera camera : getCameras()) {
            if (!camera.needsAttention()) {
                nonWebCameraNames.add(camera.getSerialNumber().toLowerCase());
            }
        }
        return nonWebCameraNames;
    }

    /**
     * Returns the camera at the specified index.
     *
     * @param index the index.
     * @return the Camera object represented by this index.
     */
    public SharedInstallingCamera getCamera(int index) {
        // An index outside 0 to getCameraCount() - 1 throws IndexOutOfBoundsException.
        return getCameras().get(index);
    }

    /**
     * Returns the list of cameras, creating it if needed.
     *
     * @return the camera list.
     */
    public List<SharedInstallingCamera> getCameras() {
        // This never returns null. It returns the live list, so changes callers make to it change
        // this object.
        if (cameras == null) {
            cameras = new ArrayList<>();
        }

        return cameras;
    }

    /**
     * Returns the cameras whose installable model is a {@link CameraModel} and which are not installing.
     *
     * @return the camera models list for cameras.
     */
    public List<SharedInstallingCamera> getCameraModels() {
        // A new list is built on each call, so changing it does not affect the stored cameras.
        List<SharedInstallingCamera> cameraModels = new ArrayList<>();
        for (SharedInstallingCamera camera : getCameras()) {
            if (camera.getInstallableModel() instanceof CameraModel && !camera.isInstalling()) {
                cameraModels.add(camera);
            }
        }
        return cameraModels;
    }

    /**
     * Returns the cameras whose installable model is a {@link DeviceModel} and which are not installing.
     *
     * @return the list of installable camera models.
     */
    public List<SharedInstallingCamera> getDeviceModels() {
        List<SharedInstallingCamera> deviceModels = new ArrayList<>();
        for (SharedInstallingCamera camera : getCameras()) {
            if (camera.getInstallableModel() instanceof DeviceModel && !camera.isInstalling()) {
                deviceModels.add(camera);
            }
        }
        return deviceModels;
    }

    /**
     * Sets the active camera.
     *
     * @param selectedCamera the camera to set as active.
     */
    public void setSelectedCamera(SharedInstallingCamera selectedCamera) {
        this.selectedCamera = selectedCamera;
    }

    /**
     * Gets the number of cameras in the list.
     *
     * @return - how many cameras are in the list.
     */
    public int getCameraCount() {
        return getCameras().size();
    }
}
