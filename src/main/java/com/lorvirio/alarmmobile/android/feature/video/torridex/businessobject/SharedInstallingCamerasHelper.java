/*
 * Keeps a list of the cameras and devices being set up, plus one current draft camera; both are
 * created on first access. A draft is filled through getCurrentInstallingCamera and then added
 * with addCurrentInstallingCamera, which first drops a listed entry with the same identifier.
 * Cameras reported from the web are added in bulk the same way. The pending getters and
 * getIdentifiersOfInstallingDevices read that shared list to pick out unfinished cameras,
 * unfinished devices, or the lowercased identifiers of entries not in an error state.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class SharedInstallingCamerasHelper {

    private List<SharedInstallingCamera> mInstallingCameras;
    private SharedInstallingCamera mCurrentInstallingCamera;

    public SharedInstallingCamerasHelper() {
    }

    public int size() {
        return getInstallingCameras().size();
    }

    /**
     * Reads the current draft once for the duplicate check and again for the add. If nothing was
     * drafted yet, getCurrentInstallingCamera creates an empty one, so the list still grows by
     * one.
     */
    public void addCurrentInstallingCamera() {
        checkAndRemoveDuplicateCamera();
        getInstallingCameras().add(new SharedInstallingCamera(getCurrentInstallingCamera()));
    }

    public void addInstalledCameras(ArrayList<CameraInstalledFromWeb> pNewInstalledCameras) {
        // Existing entries are removed before the new ones go in, so each new camera replaces a
        // listed camera with a matching identifier rather than sitting beside it.
        checkAndRemoveDuplicateInstalledCameras(pNewInstalledCameras);

        for(CameraInstalledFromWeb sic : pNewInstalledCameras) {
            getInstallingCameras().add(new SharedInstallingCamera(sic));
        }
    }

    private void checkAndRemoveDuplicateCamera(){
        final Iterator<SharedInstallingCamera> sharedInstallingCameraListIter = getInstallingCameras().iterator();
        // Matching here is an exact, case-sensitive equals, and only the first matching entry is
        // removed before the loop stops.
        final String newIpAddress = getCurrentInstallingCamera().getIdentifier();

        while (sharedInstallingCameraListIter.hasNext()) {
            final SharedInstallingCamera curInstallingCamera = sharedInstallingCameraListIter.next();
            if(curInstallingCamera.getIdentifier().equals(newIpAddress))
            {
                sharedInstallingCameraListIter.remove();
                break;
            }
        }
    }

    /**
     * Identifiers are lowercased on both sides so the match ignores case.
     */
    private void checkAndRemoveDuplicateInstalledCameras(ArrayList<CameraInstalledFromWeb> pNewInstalledCameras){
        final Iterator<SharedInstallingCamera> sharedInstallingCameraListIter = getInstallingCameras().iterator();
        final Set<String> newIpAddresses = new HashSet<>();
        for(CameraInstalledFromWeb newCamera : pNewInstalledCameras) {
            // Each incoming camera is wrapped in a SharedInstallingCamera only so that its
            // identifier is read the same way the listed entries expose theirs.
            newIpAddresses.add(new SharedInstallingCamera(newCamera).getIdentifier().toLowerCase());
        }
        final int origSize = newIpAddresses.size();

        while (sharedInstallingCameraListIter.hasNext()) {
            final SharedInstallingCamera curInstallingCamera = sharedInstallingCameraListIter.next();
            final String identifier = curInstallingCamera.getIdentifier().toLowerCase();
            // Removal goes through the iterator, so the list can shrink during the loop without a
            // ConcurrentModificationException.
            if(newIpAddresses.contains(identifier)) {
                sharedInstallingCameraListIter.remove();

                if(origSize == 0) {
                    break;
                }
            }
        }
    }

    public List<SharedInstallingCamera> getPendingCameras() {
        List<SharedInstallingCamera> retVal = new ArrayList<>();

        for(SharedInstallingCamera sic : getInstallingCameras()) {

            // Camera that is still in setup
            if((sic.getInstallableModel() instanceof CameraModel)
                    && !sic.isInstallFinished() ) {

                retVal.add(sic);
            }
        }

        return retVal;
    }

    public List<SharedInstallingCamera> getPendingDevices() {
        List<SharedInstallingCamera> retVal = new ArrayList<>();

        for(SharedInstallingCamera sic : getInstallingCameras()) {

            // Device that is still in setup
            if(sic.getInstallableModel() instanceof DeviceModel
                    && !sic.isInstallFinished() ) {

                retVal.add(sic);
            }
        }

        return retVal;
    }

    public void clearCurrentInstallingCamera() {
        // After this, the next getCurrentInstallingCamera call starts a fresh, empty draft.
        mCurrentInstallingCamera = null;
    }

    public List<SharedInstallingCamera> getInstallingCameras() {
        if(mInstallingCameras == null) {
            mInstallingCameras = new ArrayList<>();
        }
        return mInstallingCameras;
    }

    public Set<String> getIdentifiersOfInstallingDevices() {
        Set<String> identifierList = new HashSet<>();
        for(SharedInstallingCamera sic : getInstallingCameras()) {
            // Entries in an error state are left out. Lowercasing makes "ABC" and "abc" collapse
            // into one element of the set.
            if (!sic.isErrorState()) {
                identifierList.add(sic.getIdentifier().toLowerCase());
            }
        }
        return identifierList;
    }

    public SharedInstallingCamera getCurrentInstallingCamera() {
        if(mCurrentInstallingCamera == null) {
            mCurrentInstallingCamera = new SharedInstallingCamera();
        }
        return mCurrentInstallingCamera;
    }

    public SharedInstallingCamera getInstallingCamera(int pIndex) {
        // pIndex must be within 0 to size()-1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return getInstallingCameras().get(pIndex);
    }
}
