/*
 * This action handles the response to initializing all audio controllers by syncing shades for the
 * current customer.
 */
package app.audio;

import com.lorvirio.alarmmobile.model.audio.webservice.response.InitializeAllAudioControllersResponse;

import app.audio.request.InitializeAllAudioControllersRequest;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class InitializeAllAudioControllersAction extends MwsRequest<InitializeAllAudioControllersResponse>
{

    public InitializeAllAudioControllersAction(
            InitializeAllAudioControllersRequest r,
            TellaDorCallbacks loginCallbacks
    )
    {
        super(r, loginCallbacks);
    }

    @Override
    protected void onFinished()
    {

    }

    @Override
    protected void onResponse(InitializeAllAudioControllersResponse initializeAllAudioControllersResponse)
    {
        int customerId = getCustomerId();
        // The sync runs on every response, whatever the response contains.
        new ShadeRepositoryFacade().syncShades(customerId);
    }
}
