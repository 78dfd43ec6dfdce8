/*
 * Builds a session request for the GetVerbalPasscodeSettings action, carrying nothing but the
 * customer id. parseXml hands the reply to GetCSVerbalPasscodeResponseParser.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSVerbalPasscodeResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A request to retrieve verbal passcode settings.
 */
public class GetVerbalPasscodeSettingsRequest extends BaseSessionRequest<GetCSVerbalPasscodeResponse>
{
    public GetVerbalPasscodeSettingsRequest(int customerId)
    {
        super(customerId);
    }

    @Override
    protected String getActionName()
    {
        return "GetVerbalPasscodeSettings";
    }

    @Override
    protected GetCSVerbalPasscodeResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new GetCSVerbalPasscodeResponseParser().parseRoot(parser);
    }
}
