/*
 * Pairs a camera name and image URL with a CameraModel on a ResponseBase, with value equality over
 * those three fields and a copy constructor.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import app.webservice.coroutine.ResponseBase;

public class CameraOfSelectedModel extends ResponseBase {
    private String cameraName;
    private String imageUrl;
    private CameraModel camera;

    public CameraOfSelectedModel() {
    }

    public CameraModel getCamera() {
        return camera;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCameraName() {
        return cameraName;
    }

    /**
     * Returns the nested camera's description, its title field, not cameraName; with no camera it
     * returns an empty string.
     */
    public String getName() {
        if (camera != null) {
            return camera.getDescription();
        }
        return "";
    }

    public void setCamera(CameraModel camera) {
        this.camera = camera;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals this class, and ResponseBase
        // state takes no part in the comparison.
        if (o == null || getClass() != o.getClass()) return false;

        CameraOfSelectedModel that = (CameraOfSelectedModel) o;

        if (cameraName != null ? !cameraName.equals(that.cameraName) : that.cameraName != null)
            return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
        return camera != null ? camera.equals(that.camera) : that.camera == null;

    }

    @Override
    public int hashCode() {
        int result = cameraName != null ? cameraName.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        // Combines with the usual multiplier of 31; a null field contributes 0.
        result = 31 * result + (camera != null ? camera.hashCode() : 0);
        return result;
    }

    /**
     * Copies fields by reference, so both instances share one CameraModel and changes through its
     * setters show in both.
     */
    public CameraOfSelectedModel(CameraOfSelectedModel model) {
        cameraName = model.cameraName;
        imageUrl = model.imageUrl;
        camera = model.camera;
    }
}
