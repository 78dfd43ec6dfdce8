/*
 * This action handles the response to starting or stopping short polling of the audio controllers
 * by refreshing everything for the current customer, whatever the response holds.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.webservice.response.StartStopShortPollingAudioControllersResponse;

import app.audio.request.StartStopShortPollingAudioControllersRequest;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class StartStopShortPollingAction extends MwsRequest<StartStopShortPollingAudioControllersResponse>
{

    public StartStopShortPollingAction(StartStopShortPollingAudioControllersRequest r, TellaDorCallbacks loginCallbacks)
    {
        super(r, loginCallbacks);
    }

    @Override
    protected void onFinished()
    {

    }

    @Override
    protected void onResponse(StartStopShortPollingAudioControllersResponse startStopShortPollingAudioControllersResponse)
    {
        new ShadeRepositoryFacade().refreshAll(getCustomerId());
    }
}
