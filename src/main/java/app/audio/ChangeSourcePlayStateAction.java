/*
 * After a play-state change is confirmed, this action sets every listed source of the matching
 * cached controller to either paused or playing. When polling was requested, dispatchRequest asks
 * ShadeRepositoryFacade to load shades for the customer.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeSourcePlayStateResponse;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import app.audio.request.ChangeSourcePlayStateRequest;
import app.core2.AppHolder;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class ChangeSourcePlayStateAction
        extends AudioControllerAction<ChangeSourcePlayStateRequest, ChangeSourcePlayStateResponse>
{
    public ChangeSourcePlayStateAction(ChangeSourcePlayStateRequest request, TellaDorCallbacks callback)
    {
        super(request, callback);
    }

    @Override
    protected void dispatchRequest()
    {
        int customerId = getCustomerId();
        new ShadeRepositoryFacade().loadShades(customerId);
    }

    @Override
    protected void applyResponse(ChangeSourcePlayStateRequest controller)
    {
        GetAudioControllersResponse getAudioControllersResponse = new AppHolder()
                .getAppInstance().getResponse(GetAudioControllersResponse.class);
        if (getAudioControllersResponse != null)
        {
            for (AudioControllerItem audioControllerItem : getAudioControllersResponse.getControllers())
            {
                if (audioControllerItem.getId() == controller.getControllerDeviceId())
                {
                    for (AudioSourceItem sourceItem : audioControllerItem.getSources())
                    {
                        // Every source whose remote id is in the request's set is updated, not
                        // just the first one.
                        if (controller.getRemoteSourceIds().contains(sourceItem.getRemoteSourceId()))
                        {
                            // Only PAUSE is kept as it is; any other requested value, including
                            // null, is stored as PLAY.
                            SourcePlayStateEnum playState = controller.getPlayState() == SourcePlayStateEnum.PAUSE ? SourcePlayStateEnum.PAUSE : SourcePlayStateEnum.PLAY;
                            sourceItem.setPlayState(playState);
                        }
                    }
                    // Controllers after the first one with a matching id are not inspected.
                    return;
                }
            }
        }
    }
}
