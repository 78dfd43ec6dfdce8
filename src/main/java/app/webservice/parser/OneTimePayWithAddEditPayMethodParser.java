/*
 * Parses the "otpwaepmasapr" response on top of BaseBillingParser. It adds one-time pay, auto-pay
 * and pay-method fields to the billing fields the base class reads.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.OneTimePayWithAddEditPayMethAndSetAutoPayResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OneTimePayWithAddEditPayMethodParser extends BaseBillingParser<OneTimePayWithAddEditPayMethAndSetAutoPayResponse>
{

    @Override
    protected OneTimePayWithAddEditPayMethAndSetAutoPayResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        OneTimePayWithAddEditPayMethAndSetAutoPayResponse response = new OneTimePayWithAddEditPayMethAndSetAutoPayResponse();
        parseResponse("otpwaepmasapr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(OneTimePayWithAddEditPayMethAndSetAutoPayResponse response, XmlPullParser parser)
    {
        // The base billing attributes are read first, then the five attributes of this response.
        super.parseCommonResponseFields(response, parser);

        response.setOneTimePayEnabled(getBooleanAttribute(parser, "otps", false));
        // The amount is kept as a string with "0" passed as its default, and the transaction id
        // defaults to "". The three flags default to false.
        response.setAutoPayAmount(getStringAttributeDefault(parser, "ap", "0"));
        response.setTransactionId(getStringAttributeDefault(parser, "ti", ""));
        response.setAddEditPayMethodEnabled(getBooleanAttribute(parser, "aepms", false));
        response.setAutoPaySetSupported(getBooleanAttribute(parser, "saps", false));
    }
}
