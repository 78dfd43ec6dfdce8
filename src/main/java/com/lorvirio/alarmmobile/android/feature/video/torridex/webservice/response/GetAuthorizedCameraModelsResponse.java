/*
 * Holds a web-service response listing authorized camera models, with equality and hashing based
 * on that list alone.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;

public class GetAuthorizedCameraModelsResponse extends BaseMwsResponse
{
    private ArrayList<CameraModel> cameraModels;

    public ArrayList<CameraModel> getCameraModels()
    {
        return cameraModels;
    }

    public void setCameraModels(ArrayList<CameraModel> cameraModels)
    {
        this.cameraModels = cameraModels;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because of the getClass comparison, an instance of a subclass is never equal to an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        GetAuthorizedCameraModelsResponse that = (GetAuthorizedCameraModelsResponse) o;

        // Two responses with null lists are equal, and fields of the base response are not
        // compared.
        return cameraModels != null ? cameraModels.equals(that.cameraModels) : that.cameraModels == null;
    }

    @Override
    public int hashCode()
    {
        // Returns 0 for a null list, matching equals, so equal responses always get the same hash.
        return cameraModels != null ? cameraModels.hashCode() : 0;
    }
}
