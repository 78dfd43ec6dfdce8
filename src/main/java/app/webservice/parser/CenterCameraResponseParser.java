/*
 * Parses the response whose root element is "ccr". parseNamedElement drives the walk over the
 * element, and BaseCameraParser reads the common response attributes.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CenterCameraResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CenterCameraResponseParser extends BaseCameraParser<CenterCameraResponse> {
    @Override
    protected CenterCameraResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        CenterCameraResponse response = new CenterCameraResponse();
        parseNamedElement("ccr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(final CenterCameraResponse response, final XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
    }
}
