/*
 * Holds a web-service response's camera list and can return the entries whose names are not
 * already taken. getCameras lazily stores an empty list, and filterCameras builds a separate list
 * of new CameraOfSelectedModel objects made from the kept entries.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraOfSelectedModel;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.util4.StringUtils;

public class GetAllUninstalledDevicesInCurrentNetworkResponse extends BaseMwsResponse
{
    private List<CameraOfSelectedModel> cameras;

    public List<CameraOfSelectedModel> getCameras()
    {
        // The empty list is stored, so later calls return that same list and anything added to it
        // persists.
        if (this.cameras == null)
        {
            this.cameras = new ArrayList<CameraOfSelectedModel>();
        }

        return cameras;
    }


    public List<CameraOfSelectedModel> filterCameras(Set<String> existingCameraNames)
    {

        final List<CameraOfSelectedModel> filteredCameraList = new ArrayList<>();
        // Iterates the field directly rather than through getCameras, so the list must have been
        // set or created first.
        for (CameraOfSelectedModel camera : this.cameras)
        {

            // Names are lowercased in the default locale before the lookup, so the set must hold
            // lowercase names: "Porch" is dropped only if "porch" is present. Null or empty names
            // are always dropped.
            if (!StringUtils.isNullOrEmpty(camera.getCameraName()) && !existingCameraNames.contains(camera.getCameraName().toLowerCase()))
            {
                filteredCameraList.add(new CameraOfSelectedModel(camera));
            }

        }
        return filteredCameraList;
    }

    public void setCameras(List<CameraOfSelectedModel> cameras)
    {
        this.cameras = cameras;
    }
}
