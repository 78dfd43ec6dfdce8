/*
 * Turns doorbell view events into web service requests. Each send method builds one request object
 * from its arguments and passes it to the inherited sendRequest. canHandle claims a tag by
 * comparing it with the canonical class names of the two request types built here.
 */
package app.doorbell.events;

import app.controller.BaseController;
import app.controller.ViewCallbacks;

import app.core2.AlarmAppContract;

import app.torvavio.RequestClient;

import app.video.request.WakeUpDeviceRequest;

import app.webservice.request.GetDoorbellCameraListRequest;

import java.util.List;

public class DoorbellEventSender extends BaseController implements DoorbellEvents {

    public DoorbellEventSender(AlarmAppContract alarmAppContract, RequestClient requestClient,
                               ViewCallbacks.ViewDispatcher viewDispatcher) {

        super(alarmAppContract, requestClient, viewDispatcher);
    }

    //region --- DoorbellEvents implementation ---

    @Override
    public void sendSceneId(int serverId) {

        sendRequest(new GetDoorbellCameraListRequest(serverId));
    }

    @Override
    public void sendIdList(int cameraServerId, List<Integer> cameraIds) {

        sendRequest(new WakeUpDeviceRequest(cameraServerId, cameraIds));
    }

    @Override
    public boolean canHandle(String tag) {

        // A tag matches only when it equals one of the two canonical names exactly; a null tag
        // throws NullPointerException, since equals is called on the tag itself.
        return tag.equals(GetDoorbellCameraListRequest.class.getCanonicalName()) ||
                tag.equals(WakeUpDeviceRequest.class.getCanonicalName());
    }

    @Override
    public void sendTriple(int first, int second, int third) {
        // Builds the same request type as sendSceneId through its three-argument constructor, so
        // its tag also passes canHandle.
        sendRequest(new GetDoorbellCameraListRequest(first, second, third));
    }


    //endregion

}
