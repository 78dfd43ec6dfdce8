/*
 * After the server confirms a favorite was activated, this action updates the cached controller
 * list so that the sources feeding the targeted zones show as playing, carrying the favorite's
 * content creator. The target zones are the request's zone set plus, when asked, the zone it was
 * sent from. Source ids are gathered from those zones and then matched against the controller's
 * sources. When the request asked to start polling, the base class then calls dispatchRequest,
 * which resets the customer through ShadeRepositoryFacade.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.ActivateFavoriteResponse;
import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import java.util.HashSet;

import app.audio.request.ActivateFavoriteRequest;
import app.core2.AppHolder;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class ActivateFavoriteAction
        extends AudioControllerAction<ActivateFavoriteRequest, ActivateFavoriteResponse>
{
    public ActivateFavoriteAction(ActivateFavoriteRequest request, TellaDorCallbacks callback)
    {
        super(request, callback);
    }

    @Override
    protected void dispatchRequest()
    {
        new ShadeRepositoryFacade().resetCustomer(getCustomerId());
    }

    @Override
    protected void applyResponse(ActivateFavoriteRequest controller)
    {
        HashSet<Integer> zoneIds = controller.getZoneIdsToActivate();
        // The zone the request came from joins the targets only when playing on the current zone
        // was requested.
        if (controller.isPlayOnCurrentZone())
        {
            zoneIds.add(controller.getZoneDeviceId());
        }
        // A null cached controller list means nothing has been loaded, so there is nothing to
        // update.
        GetAudioControllersResponse getAudioControllersResponse = new AppHolder()
                .getAppInstance().getResponse(GetAudioControllersResponse.class);
        if (getAudioControllersResponse != null)
        {
            for (AudioControllerItem audioControllerItem : getAudioControllersResponse.getControllers())
            {
                if (audioControllerItem.getId() == controller.getControllerDeviceId())
                {
                    for (AudioFavoriteItem favorite: audioControllerItem.getFavorites())
                    {
                        // Favorites are matched by remote id with equals; if none matches, the
                        // return after this loop leaves every source unchanged.
                        if (favorite.getRemoteFavoriteId().equals(controller.getRemoteFavoriteId()))
                        {
                            // A set holds each source once, even when several target zones share
                            // it. For example, with zones 5 and 7 both on source "A" and zone 9 on
                            // "B", activating 5 and 7 marks only "A" as playing.
                            HashSet<String> sourceIds = new HashSet<>();
                            for (AudioZoneItem audioZoneItem : audioControllerItem.getZones())
                            {
                                if (zoneIds.contains(audioZoneItem.getDeviceId()))
                                {
                                    sourceIds.add(audioZoneItem.getRemoteSourceId());
                                }
                            }
                            for (AudioSourceItem audioSourceItem : audioControllerItem.getSources())
                            {
                                if (sourceIds.contains(audioSourceItem.getRemoteSourceId()))
                                {
                                    audioSourceItem.setPlayState(SourcePlayStateEnum.PLAY);
                                    audioSourceItem.setContentCreator(favorite.getContentCreator());
                                }
                            }
                            // Only the first matching favorite is applied; later favorites and
                            // controllers are not inspected.
                            return;
                        }
                    }
                    return;
                }
            }
        }
    }
}
