/*
 * Builds a PaymentMethodInfo from the attributes of a single element. Type and order are read as
 * integers that default to 0, and every other field is read as a string that defaults to "".
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class PaymentMethodInfoParser extends AttributeParser<PaymentMethodInfo> {

    @Override
    protected PaymentMethodInfo parseElement(final XmlPullParser parser) {
        PaymentMethodInfo output = new PaymentMethodInfo();
        readFields(output, parser);
        return output;
    }

    /**
     * Setter names and attribute names do not line up by meaning, and each setter is fed exactly
     * the attribute written beside it, so any change must keep each pair aligned with the XML
     * being parsed. Card and account values stay strings, so leading zeros are kept.
     */
    protected void readFields(final PaymentMethodInfo output, final XmlPullParser parser) {
        output.setType(getIntAttribute(parser, "pmit", 0));
        output.setOrder(getIntAttribute(parser, "achat", 0));
        output.setPaymentMethodId(getStringAttribute(parser, null, "n", ""));
        output.setDescription(getStringAttribute(parser, null, "nopm", ""));
        output.setAccountNumber(getStringAttribute(parser, null, "achrn", ""));
        output.setRoutingNumber(getStringAttribute(parser, null, "achan", ""));
        output.setCardNumber(getStringAttribute(parser, null, "ccn", ""));
        output.setExpirationDate(getStringAttribute(parser, null, "ccem", ""));
        output.setCardholderName(getStringAttribute(parser, null, "ccey", ""));
        output.setCvv(getStringAttribute(parser, null, "cvv", ""));
        output.setBillingPostalCode(getStringAttribute(parser, null, "ccpc", ""));
    }
}
