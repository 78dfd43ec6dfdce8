package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.BypassSensorsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the sensor bypass command's response: the common response fields from the root tag,
 * whatever its name, and the base parser's children.
 */
public class ResponseParser extends parsers.ResponseParser<BypassSensorsResponse>
{
    @Override
    protected BypassSensorsResponse parseElement(final XmlPullParser xpp)
            throws IOException, XmlPullParserException
    {
        BypassSensorsResponse response = new BypassSensorsResponse();
        parseResponse(xpp.getName(), response, xpp);
        return response;
    }
}
