/*
 * Carries a session request and callbacks to the MwsRequest base, along with lock ids, a target
 * state and a label. When a reply arrives, it passes the reply to the base handling only if the
 * reply has a non-empty URL token.
 */
package app.locks2;

import com.lorvirio.alarmmobile.android.feature.locks.webservice.response.LockUnlockLocksResponse;

import java.util.List;

import app.mibelia.TellaDorCallbacks;

import app.teldezo.MwsRequest;

import app.util4.StringUtils;

import teldezo.request.BaseSessionRequest;

import app.shades.ShadeRepositoryFacade;

public class LockUnlockLocksCommand extends MwsRequest<LockUnlockLocksResponse> {

    private final List<Integer> lockIds;
    private final int state;
    private final String label;

    public LockUnlockLocksCommand(BaseSessionRequest request, TellaDorCallbacks callbacks, List<Integer> lockIds, int state, String label) {
        super(request, callbacks);
        this.lockIds = lockIds;
        this.state = state;
        this.label = label;
    }

    @Override
    protected void onResponse(LockUnlockLocksResponse lockLockDoorsResponse) {
        // A reply with a null or empty URL token skips the base onResponse.
        if (!StringUtils.isNullOrEmpty(lockLockDoorsResponse.getUrlToken())) {
            super.onResponse(lockLockDoorsResponse);
        }
        
        // This step runs for every reply, with or without a token, and hands the stored ids, state
        // and label, together with the customer id, to the facade.
        ShadeRepositoryFacade repo = new ShadeRepositoryFacade();
        repo.setShadesPosition(lockIds, state, getCustomerId(), label);
    }

    @Override
    protected void onFinished() {
    }
}
