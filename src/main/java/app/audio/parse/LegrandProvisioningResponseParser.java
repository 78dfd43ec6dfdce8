/*
 * Parses a provisioning reply. parseResponse reads the tagged element, and the overridden
 * common-field step adds a code, an outcome and a message to the fields the base class reads from
 * the same attributes.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.model.audio.businessobject.ProvisioningOutcomeEnum;
import com.lorvirio.alarmmobile.model.audio.webservice.response.LegrandProvisioningResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * Parses the attributes from the response of the 'lpr' markup.
 */
public class LegrandProvisioningResponseParser extends ResponseParser<LegrandProvisioningResponse> {

    @Override
    protected LegrandProvisioningResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        LegrandProvisioningResponse response = new LegrandProvisioningResponse();
        parseResponse("lpr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(LegrandProvisioningResponse provisioningResponse, XmlPullParser parser) {
        // The base common fields are read first, and the three provisioning values are added after
        // them.
        super.parseCommonResponseFields(provisioningResponse, parser);

        provisioningResponse.setCode(getStringAttributeDefault(parser, "ejc", ""));
        // The outcome integer passes 0 as its default and is converted through
        // ProvisioningOutcomeEnum.fromInt, while the code and message default to empty strings.
        int outcome = getIntAttribute(parser, "pno", 0);
        provisioningResponse.setOutcome(ProvisioningOutcomeEnum.fromInt(outcome));
        provisioningResponse.setMessage(getStringAttributeDefault(parser, "zis", ""));
    }
}
