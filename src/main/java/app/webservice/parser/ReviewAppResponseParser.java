/*
 * Reads an "rta" review prompt response. All fields and children are handled by ResponseParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ReviewAppResponse;

import parsers.ResponseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reader for review the app response.
 */
public class ReviewAppResponseParser extends ResponseParser<ReviewAppResponse>
{
    @Override
    protected ReviewAppResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        ReviewAppResponse response = new ReviewAppResponse();

        parseResponse("rta", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(ReviewAppResponse response, XmlPullParser parser)
    {
        // Adds nothing to the base class, so the response carries only the common fields.
        super.parseCommonResponseFields(response, parser);
    }
}
