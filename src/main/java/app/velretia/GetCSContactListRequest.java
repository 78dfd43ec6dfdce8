/*
 * Builds a session request for the GetCSContacts action for one customer. It sends three boolean
 * options as "true"/"false" parameters and asks for a gzip reply. parseXml hands the reply to
 * GetCSContactListResponseParser.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSContactListResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A request to retrieve the central station contact list.
 */
public class GetCSContactListRequest extends BaseSessionRequest<GetCSContactListResponse>
{
    public GetCSContactListRequest(int customerId)
    {
        // Requests contact roles, passcodes and phone types all at once.
        this(customerId, true, true, true);
    }

    public GetCSContactListRequest(int customerId, boolean sendContactRoles, boolean sendPasscode, boolean sendPhoneType)
    {
        super(customerId);
        // The parameter order differs from the constructor's argument order. Each value still goes
        // under its own key.
        addParameter("SendPasscode", String.valueOf(sendPasscode));
        addParameter("SendContactRoles", String.valueOf(sendContactRoles));
        addParameter("SendPhoneType", String.valueOf(sendPhoneType));
    }

    @Override
    public boolean isGzip()
    {
        return true;
    }

    @Override
    protected String getActionName()
    {
        return "GetCSContacts";
    }

    @Override
    protected GetCSContactListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new GetCSContactListResponseParser().parseRoot(parser);
    }
}
