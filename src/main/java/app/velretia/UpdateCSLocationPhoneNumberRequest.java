/*
 * Builds a session request for the UpdateCSLocationPhoneNumber action that sends one phone number
 * for a customer. It reads the reply with SetCSLocationPhoneNumberResponseParser into a
 * SetCSLocationPhoneNumberResponse.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSLocationPhoneNumberResponse;

import java.io.IOException;

import app.webservice.parser.SetCSLocationPhoneNumberResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A request to update the central station location phone number.
 */
public class UpdateCSLocationPhoneNumberRequest extends BaseSessionRequest<SetCSLocationPhoneNumberResponse>
{
    public UpdateCSLocationPhoneNumberRequest(int customerId, String phoneNumber)
    {
        super(customerId);
        // The number is sent as given; nothing here validates or formats it.
        addParameter("PhoneNumber", phoneNumber);
    }

    @Override
    protected String getActionName()
    {
        return "UpdateCSLocationPhoneNumber";
    }

    @Override
    protected SetCSLocationPhoneNumberResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new SetCSLocationPhoneNumberResponseParser().parseRoot(parser);
    }
}
