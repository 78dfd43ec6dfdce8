package com.lorvirio.alarmmobile.android.webservice.listener;

import com.lorvirio.alarmmobile.android.AlarmMobile;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo;
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;

/**
 * A custom request listener for seamless login requests.
 *
 */
public abstract class TellaDorRequestListener extends BaseLoginRequestListener<TellaDorNewResponse>
{
    /**
     * The last response received from the webServer.
     */
    protected TellaDorNewResponse mLastResponse;

    /**
     * The constructor.
     */
    public TellaDorRequestListener()
    {
        mLastResponse = null;
    }

    /**
     * Copy constructor.
     * @param toCopy The listener to copy.
     */
    public TellaDorRequestListener(TellaDorRequestListener toCopy)
    {
        // Copies the reference, so both listeners share one response object.
        mLastResponse = toCopy.mLastResponse;
    }

    /**
     * Gets the last response received from the webserver. If the response is null no response has been received yet.
     * @return The response or null.
     */
    public TellaDorNewResponse getLastResponse()
    {
        return mLastResponse;
    }

    /**
     * Clears the last response.
     */
    public void clearLastResponse()
    {
        mLastResponse = null;
    }

    @Override
    protected void doLoginSuccess(TellaDorNewResponse response)
    {
        // Stored first, so getLastResponse returns it even while a challenge code is pending.
        mLastResponse = response;

        AlarmMobile appInstance = AlarmMobile.getApplicationInstance();

        // Customer permissions are persisted only after the legal agreements were accepted; the
        // session token below is stored either way.
        if(response.isLegalAgreementsAccepted())
        {
            MultiSystemAccessManager msaManager = new MultiSystemAccessManager();
            msaManager.persist(response.getDefaultCustomerId(), response.getCustomerPermissions(), response.getEnterpriseProperties());
        }

        new RequestProcessor().setSessionToken(response.getSessionToken());

        // Customer challenge code is required
        if(response.isChallengeCodeRequired())
        {
            // While a challenge code is pending, finishTellaDor is not called.
            appInstance.notifyChallengeCodeRequired(response.getDefaultCustomerId(), response.getTfaInstructionsText(), response.getCanRequestNewTfaCode());
        }
        else
        {
            finishTellaDor(response.getCustomerLoginInfo());
        }
    }

    @Override
    protected void doLockedOut()
    {
        // Lockout, bad credentials and login errors all end in doTellaDorFailure and leave
        // mLastResponse unchanged.
        doTellaDorFailure();
    }

    @Override
    protected void doLoginBadCredentials()
    {
        doTellaDorFailure();
    }

    @Override
    protected void doLoginError()
    {
        doTellaDorFailure();
    }

    protected abstract void doTellaDorFailure();

    protected abstract void finishTellaDor(CustomerLoginInfo customerLoginInfo);
}
