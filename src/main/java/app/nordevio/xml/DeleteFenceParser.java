/*
 * Parses a delete-fence reply by creating an empty DeleteFenceResponse and letting the inherited
 * parseResponse fill it from the element named "dfr". It adds no fields beyond the base class's
 * common ones.
 */
package app.nordevio.xml;

import parsers.ResponseParser;

import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.DeleteFenceResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteFenceParser extends ResponseParser<DeleteFenceResponse> {

    @Override
    protected DeleteFenceResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {

        DeleteFenceResponse response = new DeleteFenceResponse();
        parseResponse("dfr", response, parser);
        return response;
    }

}
