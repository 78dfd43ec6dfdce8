/*
 * Reads a clear-alarms-for-partitions response. parseElement creates an empty response object and
 * lets the inherited parseResponse fill it from the element named "cafpr", adding no fields or
 * children of its own.
 */
package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.webservice.response.ClearAlarmsForPartitionsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ClearAlarmsForPartitionsResponseParser extends ResponseParser<ClearAlarmsForPartitionsResponse>
{
    @Override
    protected ClearAlarmsForPartitionsResponse parseElement(final XmlPullParser xpp)
            throws IOException, XmlPullParserException
    {
        ClearAlarmsForPartitionsResponse car = new ClearAlarmsForPartitionsResponse();
        parseResponse("cafpr", car, xpp);
        return car;
    }
}
