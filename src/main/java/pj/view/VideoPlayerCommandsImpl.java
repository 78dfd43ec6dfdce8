/*
 * Controller that turns the two preset commands into requests sent through
 * BaseController.sendRequest, and claims tags naming either request class.
 */
package pj.view;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.velretia.UpdateCSLocationPhoneNumberRequest;
import app.torvavio.RequestClient;
import app.webservice.request.GetCSLocationPhoneNumberRequest;

public class VideoPlayerCommandsImpl extends BaseController implements VideoPlayerCommands {
    public VideoPlayerCommandsImpl(AlarmAppContract alarmAppContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(alarmAppContract, requestClient, viewDispatcher);
    }

    @Override // pj.view.VideoPlayerCommands
    public void requestPreset(int position) {
        // Only the position is placed in the request; nothing is returned here.
        sendRequest(new GetCSLocationPhoneNumberRequest(position));
    }

    @Override
    public boolean canHandle(String tag) {
        // Matching is by canonical class name, so a null tag or a tag from any other request
        // yields false.
        return GetCSLocationPhoneNumberRequest.class.getCanonicalName().equals(tag) || UpdateCSLocationPhoneNumberRequest.class.getCanonicalName().equals(tag);
    }

    @Override // pj.view.VideoPlayerCommands
    public void requestNamedPreset(int position, String name) {
        // Both the position and the name go into the update request.
        sendRequest(new UpdateCSLocationPhoneNumberRequest(position, name));
    }
}
