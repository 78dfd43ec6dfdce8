package com.lorvirio.alarmmobile.commonui.view;

/**
 * Callbacks for a view that shows device images.
 */

public interface DeviceViewListener {

    void loadImages();

    /**
     * Called to show loaded images. SimpleDeviceView fades the image and subtitle in.
     */
    void bindImages();

}
