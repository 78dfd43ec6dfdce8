/*
 * Builds an EnhanceCameraResponse from an XML pull parser: parseElement creates an empty response
 * and lets the base class's parseResponse fill it, given the "ecr" name. Common-field parsing is
 * left entirely to the base class.
 */
package camera.xml;

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.EnhanceCameraResponse;

import java.io.IOException;

import app.webservice.parser.BaseCameraParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the enhance camera response
 *
 */
public class EnhanceCameraParser extends BaseCameraParser<EnhanceCameraResponse>
{
    @Override
    protected EnhanceCameraResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        EnhanceCameraResponse response = new EnhanceCameraResponse();

        parseResponse("ecr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(EnhanceCameraResponse response, XmlPullParser parser)
    {
        // Adds no fields of its own, so only the base class's common fields are read.
        super.parseCommonResponseFields(response, parser);
    }
}
