/*
 * Parses the "nscr" response into a RenameBraleRioResponse. It reuses BraleRioResponseParser for
 * both the base attributes and the found flag.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.RenameBraleRioResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RenameBraleRioParser extends BraleRioResponseParser<RenameBraleRioResponse> {
    @Override
    protected RenameBraleRioResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        RenameBraleRioResponse response = new RenameBraleRioResponse();
        parseResponse("nscr", response, parser);
        return response;
    }

    /**
     * readBraleRioFields already runs the base common-field reading, so this override must not
     * call super.parseCommonResponseFields as well.
     */
    @Override
    protected void parseCommonResponseFields(RenameBraleRioResponse response, XmlPullParser parser) {
        // This single call reads the base attributes and then "scf", which covers every root field
        // of this response.
        super.readBraleRioFields(response, parser);
    }
}
