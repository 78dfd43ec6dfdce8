/*
 * Response handler that forwards results to a presenter together with a Bundle of extras, which
 * starts out holding the request's class name and customer id. The constructors chain down to the
 * four-argument one, filling in a new Bundle and a default SystemGroupStoreDelegate when these are
 * not given.
 */
package app.teldezo;

import android.os.Bundle;

import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;
import app.mibelia.TellaDorCallbacks;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import teldezo.request.BaseSessionRequest;

public class MwsRequest<T extends BaseMwsResponse> extends MwsResponseHandler<T> {
    private final TellaDorCallbacks presenter;
    protected Bundle bundle;

    public MwsRequest(BaseSessionRequest<T> request, TellaDorCallbacks presenter) {
        this(request, presenter, new Bundle());
    }

    protected int getCustomerId() {
        // Falls back to -1 only when the key is absent, since every constructor path writes it.
        return this.bundle.getInt("CUSTOMER_ID", -1);
    }

    @Override
    protected void onFinished() {
        // Replaces the base behaviour, so the view's onSessionEnded is not called for these
        // requests.
        this.presenter.handleExtras(this.bundle);
    }

    @Override
    protected void onResponse(T response) {
        this.presenter.showResponse(response, this.bundle);
    }

    protected void putBooleanExtra(String name, boolean value) {
        this.bundle.putBoolean(name, value);
    }

    public MwsRequest(BaseSessionRequest<T> request, TellaDorCallbacks presenter, Bundle bundle) {
        this(request, presenter, bundle == null ? new Bundle() : bundle, new SystemGroupStoreDelegate());
    }

    public MwsRequest(BaseSessionRequest<T> request, TellaDorCallbacks presenter, Bundle bundle, SystemGroupStore tokenStore) {
        super(presenter, request, tokenStore);
        this.presenter = presenter;
        // The caller's Bundle is kept and written into, not copied.
        this.bundle = bundle;
        bundle.putString("REQUEST_CLASS", request.getClass().getCanonicalName());
        this.bundle.putInt("CUSTOMER_ID", request.getCustomerId());
    }
}
