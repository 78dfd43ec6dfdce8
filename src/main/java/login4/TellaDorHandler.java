package login4;

import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;

import metrics.Metrics;

import app.util4.Logger2;

import app.ambient.data.SystemGroupStoreDelegate;

import app.ambient.data2.SessionManager2;

/**
 * Every outcome except success ends in onLoginFinished, so subclasses need only that one hook for
 * the non-success paths.
 */
public abstract class TellaDorHandler extends BaseLoginHandler<TellaDorNewResponse>
{
    protected TellaDorNewResponse response = null;

    @Override
    protected void onLoginRequired()
    {
        onLoginFinished();
    }

    @Override
    protected void onLoginPending()
    {
        onLoginFinished();
    }

    @Override
    protected void onLoginDenied()
    {
        onLoginFinished();
    }

    public void clearResponse()
    {
        response = null;
    }

    /**
     * Fires when the login result method is called with TellaDorNewResponse LoginResult successful
     */
    @Override
    protected void onLoginSuccess(TellaDorNewResponse response)
    {
        Metrics.INSTANCE.recordEnd("TellaDor");
        // Stored before the callbacks run, so getResponse already returns it inside
        // onTellaDorInfo. clearResponse resets it to null.
        this.response = response;

        // Customer settings are persisted only when legal agreements are accepted. The session
        // token is set either way.
        if (response.isLegalAgreementsAccepted())
        {
            Logger2.logError("persist on seamless login legal agreements");
            new SystemGroupStoreDelegate().updateCustomerSettings(response.getDefaultCustomerId(), response.getCustomerPermissions(), response.getEnterpriseProperties());
        }

        new SessionManager2().setSessionToken(response.getSessionToken());

        onTellaDorInfo(response.getCustomerLoginInfo(), response.getAccountSetupUrl());
    }

    /**
     * Returns the response of the last successful seamless login, or null if there is none.
     */
    public TellaDorNewResponse getResponse()
    {
        return response;
    }

    /**
     * Called when the seamless login ends without success.
     */
    protected abstract void onLoginFinished();

    /**
     * Called after a successful seamless login with the customer's login info.
     *
     * @param accountSetupUrl current setup url.
     */
    protected abstract void onTellaDorInfo(CustomerLoginInfo customerInfo, String accountSetupUrl);
}
