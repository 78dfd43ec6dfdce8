/*
 * Session request for a panel's contact list under the action "GetCSContacts". It sends three
 * flags as parameters, all true in the one-argument constructor. It parses the XML reply with a
 * new GetCSContactListParser and asks for a long HTTP timeout.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice;

import teldezo.request.BaseSessionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetCSContactListRequest extends BaseSessionRequest<GetCSContactListResponse>
{
    public GetCSContactListRequest(int panelID, boolean sendContactRoles, boolean sendPasscode, boolean sendPhoneType)
    {
        super(panelID);
        // String.valueOf turns each flag into "true" or "false".
        addParameter("SendPasscode", String.valueOf(sendPasscode));
        addParameter("SendContactRoles", String.valueOf(sendContactRoles));
        addParameter("SendPhoneType", String.valueOf(sendPhoneType));
    }

    public GetCSContactListRequest(int panelID)
    {
        // The short form requests passcodes, contact roles and phone types all at once.
        this(panelID, true, true, true);
    }

    @Override
    protected GetCSContactListResponse parseXml(XmlPullParser xmlParser) throws XmlPullParserException, IOException
    {
        GetCSContactListParser parser = new GetCSContactListParser();
        return parser.parse(xmlParser);
    }

    @Override
    protected String getActionName()
    {
        return "GetCSContacts";
    }

    @Override
    public boolean useLongHttpTimeout()
    {
        return true;
    }
}
