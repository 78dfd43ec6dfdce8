/*
 * After a mute change is confirmed, this action sets the mute flag on the zones of the matching
 * cached controller. The request carries one set of zones to mute and another to unmute. When
 * polling was requested, dispatchRequest sends the update-view extras through
 * ShadeRepositoryFacade.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;
import com.lorvirio.alarmmobile.model.audio.webservice.response.MuteAudioZonesResponse;

import app.audio.request.MuteAudioZonesRequest;
import app.core2.AppHolder;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class MuteAudioZonesAction
        extends AudioControllerAction<MuteAudioZonesRequest, MuteAudioZonesResponse>
{
    public MuteAudioZonesAction(MuteAudioZonesRequest request, TellaDorCallbacks callback, boolean shouldUpdateView)
    {
        super(request, callback, shouldUpdateView);
    }

    @Override
    protected void dispatchRequest()
    {
        new ShadeRepositoryFacade().sendBundle(getCustomerId(), buildExtras());
    }

    @Override
    protected void applyResponse(MuteAudioZonesRequest controller)
    {
        GetAudioControllersResponse getAudioControllersResponse = new AppHolder()
                .getAppInstance().getResponse(GetAudioControllersResponse.class);
        if (getAudioControllersResponse != null)
        {
            for (AudioControllerItem audioControllerItem : getAudioControllersResponse.getControllers())
            {
                if (audioControllerItem.getId() == controller.getControllerDeviceId())
                {
                    for (AudioZoneItem zoneItem : audioControllerItem.getZones())
                    {
                        // The mute set is checked first, so a zone listed in both sets ends up
                        // muted. Zones in neither set keep their state.
                        if (controller.getZoneIdsToMute().contains(zoneItem.getDeviceId()))
                        {
                            zoneItem.setMute(true);
                        }
                        else if (controller.getZoneIdsToUnmute().contains(zoneItem.getDeviceId()))
                        {
                            zoneItem.setMute(false);
                        }
                    }
                    // Only the first controller with a matching id is updated.
                    return;
                }
            }
        }
    }
}
