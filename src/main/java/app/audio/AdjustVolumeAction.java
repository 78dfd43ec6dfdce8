/*
 * After a volume change is confirmed, this action writes each requested zone volume into the
 * cached controller list. The request maps zone device ids to volumes. When polling was requested,
 * dispatchRequest then passes the update-view extras to ShadeRepositoryFacade.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.webservice.response.AdjustAudioVolumeResponse;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import app.audio.request.AdjustAudioVolumeRequest;
import app.core2.AppHolder;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class AdjustVolumeAction
        extends AudioControllerAction<AdjustAudioVolumeRequest, AdjustAudioVolumeResponse>
{

    public AdjustVolumeAction(AdjustAudioVolumeRequest request, TellaDorCallbacks callback, boolean shouldUpdateView)
    {
        super(request, callback, shouldUpdateView);
    }

    @Override
    protected void dispatchRequest()
    {
        new ShadeRepositoryFacade().updateSettings(getCustomerId(), buildExtras());
    }

    @Override
    protected void applyResponse(AdjustAudioVolumeRequest controller)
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
                        // Zones missing from the request's volume map read back as -1, so they
                        // keep their current volume.
                        int zoneVolume = controller.getZoneVolumes().get(zoneItem.getDeviceId(), -1);
                        // The check also skips any requested volume below zero. For example, with
                        // volumes {3: 40}, zone 3 becomes 40 and zone 4 reads -1 and is left
                        // alone.
                        if (zoneVolume >= 0)
                        {
                            zoneItem.setVolume(zoneVolume);
                        }
                    }
                    // Only the first controller with a matching id is updated.
                    return;
                }
            }
        }
    }
}
