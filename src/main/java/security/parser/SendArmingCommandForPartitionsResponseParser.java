/*
 * Reads the arming-command response from the "sacfpr" element through the inherited parseResponse,
 * and extends the common attribute step with two extra fields.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.SendArmingCommandForPartitionsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class SendArmingCommandForPartitionsResponseParser extends ResponseParser<SendArmingCommandForPartitionsResponse>
{
    @Override
    protected SendArmingCommandForPartitionsResponse parseElement(final XmlPullParser xpp)
            throws IOException, XmlPullParserException
    {
        SendArmingCommandForPartitionsResponse response = new SendArmingCommandForPartitionsResponse();
        parseResponse("sacfpr", response, xpp);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(SendArmingCommandForPartitionsResponse response, final XmlPullParser xpp)
    {
        // After the base fields, "s" becomes the seamless-login flag, which is false when absent,
        // and "em" becomes the URL token, which is the empty string when absent.
        super.parseCommonResponseFields(response, xpp);
        response.setDidSeamlesslyLogin(getBoxedBoolean(xpp, "s", false));
        response.setUrlToken(getStringAttributeDefault(xpp, "em", ""));
    }
}
