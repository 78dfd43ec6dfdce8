/*
 * Parses the "sapr" response through parseNamedElement. The override of parseCommonResponseFields
 * only calls BaseBillingParser, so the response carries just the fields that class reads.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SetAutoPayResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetAutoPayResponseParser extends BaseBillingParser<SetAutoPayResponse> {
    @Override
    protected SetAutoPayResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetAutoPayResponse response = new SetAutoPayResponse();
        parseNamedElement("sapr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(final SetAutoPayResponse response, final XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
    }
}
