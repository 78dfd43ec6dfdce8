/*
 * This action fetches the audio controllers, and a flag chosen at construction decides how the
 * response is handled: the cache is cleared for a refresh, and otherwise the inherited response
 * handling runs.
 */
package app.audio;

import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.GetAudioControllersResponse;

import app.audio.request.GetAudioControllersRequest;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.shades.ShadeRepositoryFacade;

public class GetAudioControllersAction extends MwsRequest<GetAudioControllersResponse>
{

    private final boolean refreshOnly;

    public GetAudioControllersAction(
            GetAudioControllersRequest r,
            TellaDorCallbacks loginCallbacks,
            boolean refresh
    )
    {
        super(r, loginCallbacks);
        refreshOnly = refresh;
    }

    @Override
    protected void onFinished()
    {

    }

    @Override
    protected void onResponse(GetAudioControllersResponse getAudioControllersResponse)
    {
        // In refresh mode, the response is not passed to the superclass; only the customer's cache
        // is cleared.
        if (refreshOnly)
        {
            int customerId = getCustomerId();
            new ShadeRepositoryFacade().clearCache(customerId);
        }
        else
        {
            super.onResponse(getAudioControllersResponse);
        }
    }
}
