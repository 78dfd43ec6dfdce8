/*
 * Wraps a poll request and reports its lifecycle to a PollListener. A redirect and a failure each
 * call onPollStarted after the base handling. Cancellation calls onPollStopped, and each response
 * goes straight to onPollResponse. putBooleanExtra only delegates to the base class.
 */
package app.irrigation.actions;

import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse;

import app.teldezo.MwsRequest;
import app.mibelia.TellaDorCallbacks;
import app.webservice.request.UberPollRequest;
import poll.PollListener;

public class UberPollTask extends MwsRequest<UberPollResponse> {
    private final PollListener listener;


    public UberPollTask(UberPollRequest request, TellaDorCallbacks tellaDorCallbacks, PollListener listener) {
        super(request, tellaDorCallbacks);

        this.listener = listener;
    }

    @Override
    public void onRedirect(String redirectUrl) {
        super.onRedirect(redirectUrl);

        listener.onPollStarted();
    }

    protected void onCancel() {
        listener.onPollStopped();

    }

    @Override
    protected void handleFailure(Throwable failureThrowable) {
        super.handleFailure(failureThrowable);

        listener.onPollStarted();
    }

    @Override
    public void putBooleanExtra(String name, boolean value) {
        super.putBooleanExtra(name, value);

    }

    /**
     * The base onResponse is not called, so the listener alone handles the result.
     */
    @Override
    protected void onResponse(UberPollResponse response) {

        listener.onPollResponse(response);
    }
}
