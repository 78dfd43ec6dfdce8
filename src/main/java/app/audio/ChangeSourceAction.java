/*
 * After a source change is confirmed, this action updates the cached controller. Zones in the play
 * set take the new source, and zones in the turn-off set are powered down. The matching source is
 * then marked as playing. When polling was requested, dispatchRequest pushes settings with the
 * update-view extras.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.ChangeAudioSourceResponse;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import app.audio.request.ChangeAudioSourceRequest;
import app.core2.AppHolder;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class ChangeSourceAction
        extends AudioControllerAction<ChangeAudioSourceRequest, ChangeAudioSourceResponse>
{
    public ChangeSourceAction(ChangeAudioSourceRequest request, TellaDorCallbacks callback, boolean shouldUpdateView)
    {
        super(request, callback, shouldUpdateView);
    }

    @Override
    protected void dispatchRequest()
    {
        new ShadeRepositoryFacade().pushSettings(getCustomerId(), buildExtras());
    }

    @Override
    protected void applyResponse(ChangeAudioSourceRequest controller)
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
                        // The play set is checked first, so a zone listed in both sets is played
                        // and not turned off. Zones in neither set are left unchanged.
                        if (controller.getZoneIdsToPlay().contains(zoneItem.getDeviceId()))
                        {
                            zoneItem.setRemoteSourceId(controller.getRemoteSourceId());
                            // Only a zone that was off is unmuted and reset to its turn-on volume;
                            // a zone already powered keeps its current volume and mute state.
                            if (!zoneItem.isPowered())
                            {
                                zoneItem.setPower(true);
                                zoneItem.setMute(false);
                                zoneItem.setVolume(zoneItem.getTurnOnVolume());
                            }
                        }
                        else if (controller.getZoneIdsToTurnOff().contains(zoneItem.getDeviceId()))
                        {
                            zoneItem.setPower(false);
                        }
                    }
                    // With an empty source id, the zones still receive the empty id, but no source
                    // is marked as playing.
                    if (!controller.getRemoteSourceId().isEmpty())
                    {
                        for (AudioSourceItem audioSourceItem : audioControllerItem.getSources())
                        {
                            if (audioSourceItem.getRemoteSourceId().equals(controller.getRemoteSourceId()))
                            {
                                audioSourceItem.setPlayState(SourcePlayStateEnum.PLAY);
                                // Only the first source with a matching id is set to play.
                                return;
                            }
                        }
                    }
                    return;
                }
            }
        }
    }
}
