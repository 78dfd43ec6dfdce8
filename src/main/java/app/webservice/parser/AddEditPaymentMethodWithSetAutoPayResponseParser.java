package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.AddEditPaymentMethodWithSetAutoPayResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddEditPaymentMethodWithSetAutoPayResponseParser extends BaseBillingParser<AddEditPaymentMethodWithSetAutoPayResponse> {

    /***
     * Creates a new instance of the response from the xml structure
     * @param xmlParser - The parser instance
     * @return The populated response instance.
     * @throws IOException
     * @throws XmlPullParserException
     */
    @Override
    protected AddEditPaymentMethodWithSetAutoPayResponse parseElement(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        AddEditPaymentMethodWithSetAutoPayResponse response = new AddEditPaymentMethodWithSetAutoPayResponse();

        // Root element is "aepmasapr". Besides the base billing fields, only the two flags in
        // readFields are read.
        parseResponse("aepmasapr", response, xmlParser);

        return response;
    }

    /***
     * Reads the different fields from the xml (fetches values for attributes).
     * @param response The response structure that contains attributes from an xml structure.
     * @param xmlParser The xml parser
     */
    @Override
    protected void parseCommonResponseFields(AddEditPaymentMethodWithSetAutoPayResponse response, XmlPullParser xmlParser) {
        // Base billing fields are read first. Both flags below pass false as the fallback.
        super.parseCommonResponseFields(response, xmlParser);

        // Auto-pay enabled comes from "aepms" and payment-method-saved from "saps". Keep each
        // setter paired with its attribute name.
        response.setAutoPayEnabled(getBooleanAttribute(xmlParser, "aepms", false));
        response.setPaymentMethodSaved(getBooleanAttribute(xmlParser, "saps", false));
    }
}
