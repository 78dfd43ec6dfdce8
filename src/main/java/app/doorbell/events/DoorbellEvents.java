/*
 * Declares the three doorbell events a view can raise, on top of the shared ViewCallbacks
 * contract.
 */
package app.doorbell.events;

import app.controller.ViewCallbacks;

import java.util.List;

public interface DoorbellEvents extends ViewCallbacks {

    void sendSceneId(int doorbellCameraId);

    void sendIdList(int cameraServerId, List<Integer> cameraIds);

    void sendTriple(int first, int second, int third);

}
