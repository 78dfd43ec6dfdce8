/*
 * Builds an UnenhanceCameraResponse from an XML pull parser: parseElement creates an empty
 * response and lets the base class's parseResponse fill it, given the "ucr" name. Common-field
 * parsing is left entirely to the base class.
 */
package camera.xml;

import com.lorvirio.alarmmobile.android.feature.video.live.webservice.response.UnenhanceCameraResponse;

import java.io.IOException;

import app.webservice.parser.BaseCameraParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses the unenhance camera response
 *
 */
public class UnenhanceCameraParser extends BaseCameraParser<UnenhanceCameraResponse>
{
    @Override
    protected UnenhanceCameraResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        UnenhanceCameraResponse response = new UnenhanceCameraResponse();

        parseResponse("ucr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(UnenhanceCameraResponse response, XmlPullParser parser)
    {
        // Adds no fields of its own, so only the base class's common fields are read.
        super.parseCommonResponseFields(response, parser);
    }
}
