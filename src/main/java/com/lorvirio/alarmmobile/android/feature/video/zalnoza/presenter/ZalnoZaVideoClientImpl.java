/*
 * A video client that turns each ZalnoZa call into its matching request object and queues it
 * through the inherited queueBaseModelRequest. History, protect and donate calls also pass the
 * caller's Bundle with the request, while delete, history filters and terms and conditions calls
 * are queued without one. isUpdateRelevant accepts the canonical class names of exactly the six
 * request types this class creates, so updates for any other request are rejected.
 */
package com.lorvirio.alarmmobile.android.feature.video.zalnoza.presenter;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.businessobject.ClipFilterNew;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.ClipQualityFeedbackEnum;
import com.lorvirio.alarmmobile.android.feature.video.webservice.request.DonateZalnoZaRequestV2;
import app.video.request.VaTermsAndConditionsRequest;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetVATermsAndConditionsResponse;
import com.lorvirio.alarmmobile.android.presenter.AlarmClient;
import com.lorvirio.alarmmobile.android.presenter.AlarmClientImpl;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.android.webservice.request.DeleteZalnoZaRequest;
import com.lorvirio.alarmmobile.android.webservice.request.ProtectZalnoZaRequest;
import zalnoza.ZalnoZaHistoryRequest;
import com.lorvirio.alarmmobile.android.webservice.response.GetZalnoZaHistoryFiltersRequest;
import app.torvavio.RequestClient;

import java.util.Set;

public class ZalnoZaVideoClientImpl extends AlarmClientImpl implements ZalnoZaVideoClient
{
    public ZalnoZaVideoClientImpl(AlarmApplication alarmApplication, RequestClient alarmRequestProcessor, AlarmClient.AlarmClientListener clientListener)
    {
        super(alarmApplication, alarmRequestProcessor, clientListener);
    }

    @Override
    public void doGetZalnoZaHistoryRequest(int requestId, final ClipFilterNew filter, Bundle bundle)
    {
        // The filter object goes unchanged into ZalnoZaHistoryRequest.
        queueBaseModelRequest(new ZalnoZaHistoryRequest(requestId, filter), bundle);
    }

    @Override
    public void doProtectZalnoZaRequest(int requestId, final Set<Long> eventIdSet, boolean addFavorite, Bundle bundle)
    {
        // addFavorite is passed along with the event ids to ProtectZalnoZaRequest.
        queueBaseModelRequest(new ProtectZalnoZaRequest(requestId, eventIdSet, addFavorite), bundle);
    }

    @Override
    public void doDeleteZalnoZaRequest(int requestId, final Set<Long> eventIdSet)
    {
        // This overload takes no Bundle, so no caller data travels with a delete.
        queueBaseModelRequest(new DeleteZalnoZaRequest(requestId, eventIdSet));
    }

    @Override
    public void doDonateZalnoZaRequest(int requestId, final Set<Long> eventIdSet, ClipQualityFeedbackEnum feedback, String comments, Bundle bundle)
    {
        // Donations always use the V2 request; the Set is handed over as the Iterable of event ids
        // that it expects.
        queueBaseModelRequest(new DonateZalnoZaRequestV2(requestId, eventIdSet, feedback, comments), bundle);
    }

    @Override
    public void doGetZalnoZaHistoryFiltersRequest(int requestId, int systemId)
    {
        // The system id is the only value sent with the history filters request.
        queueBaseModelRequest(new GetZalnoZaHistoryFiltersRequest(requestId, systemId));
    }

    @Override
    public void doGetVATermsAndConditionsRequest(int requestId)
    {
        queueBaseModelRequest(new VaTermsAndConditionsRequest(requestId));
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean isUpdateRelevant(String className)
    {
        // The name is compared with equals against each canonical name, so a null className
        // matches nothing and the method returns false.
        if (ZalnoZaHistoryRequest.class.getCanonicalName().equals(className)
                || ProtectZalnoZaRequest.class.getCanonicalName().equals(className)
                || DeleteZalnoZaRequest.class.getCanonicalName().equals(className)
                || DonateZalnoZaRequestV2.class.getCanonicalName().equals(className)
                || GetZalnoZaHistoryFiltersRequest.class.getCanonicalName().equals(className)
                || VaTermsAndConditionsRequest.class.getCanonicalName().equals(className)
                )
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
