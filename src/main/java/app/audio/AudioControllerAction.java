/*
 * Base for the audio actions: when a response arrives, the subclass applies the request's changes
 * to cached data, and then, only if the request asked to start polling, the subclass's follow-up
 * dispatch runs.
 */
package app.audio;

import android.os.Bundle;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.audio.request.PollingRequest;
import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;

public abstract class AudioControllerAction<R extends PollingRequest<T>, T extends BaseMwsResponse>
        extends MwsRequest<T>
{
    protected R controller;
    /**
     * Captured once from the request at construction, so later changes to the request do not
     * affect it.
     */
    private final boolean shouldRefresh;
    private final boolean shouldUpdateView;

    public AudioControllerAction(R request, TellaDorCallbacks callback)
    {
        // Without an explicit flag, the view is told to update.
        this(request, callback, true);
    }

    public AudioControllerAction(R request, TellaDorCallbacks callback, boolean shouldUpdateView)
    {
        super(request, callback);
        controller = request;
        shouldRefresh = request.getStartPolling();
        this.shouldUpdateView = shouldUpdateView;
    }

    @Override
    protected void onFinished()
    {

    }

    protected abstract void dispatchRequest();

    protected abstract void applyResponse(R request);

    protected Bundle buildExtras()
    {
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_SHOULD_UPDATE_VIEW", shouldUpdateView);
        return extras;
    }

    @Override
    protected void onResponse(T baseMwsResponse)
    {
        // Cached state is changed before the follow-up dispatch, so anything it triggers sees the
        // new values.
        applyResponse(controller);

        if (shouldRefresh)
        {
            dispatchRequest();
        }
    }
}
