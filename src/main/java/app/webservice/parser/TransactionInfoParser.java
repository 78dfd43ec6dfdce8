/*
 * Builds one PaymentProfile from a transaction subtree by walking it with a pull parser. The
 * attributes of the "ti" start tag are copied by readTransactionInfoFields. A nested "pm" element
 * is parsed by PaymentMethodInfoParser into the method field. The walk ends at the end tag at its
 * starting depth.
 */
package app.webservice.parser;

import app.model4.PaymentProfile;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TransactionInfoParser extends AttributeParser<PaymentProfile>
{

    @Override
    protected PaymentProfile parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {


        PaymentProfile method = new PaymentProfile();

        String name;
        // Depth of the entry tag. Nested end tags, such as the one that closes "pm", sit deeper
        // and do not end the loop.
        int depth = parser.getDepth();

        while (true) {
            switch (parser.getEventType()) {

                case XmlPullParser.START_TAG :
                    name = parser.getName();
                    if(name.equals("ti")){

                        readTransactionInfoFields(method, parser);
                    }
                    else if(name.equals("pm")) {

                        // PaymentMethodInfoParser reads the pm subtree, and nextTag then carries
                        // on from where it stops.
                        method.setMethod(new PaymentMethodInfoParser().parseRoot(parser));
                    }

                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth) return method;
            }

            parser.nextTag();
        }

    }

    protected void readTransactionInfoFields(PaymentProfile method, XmlPullParser parser)
    {

        // Each setter takes the attribute named in its call, as it stands. The defaults are 4 for
        // the status and "" for the strings, except "cc" and "ta", which default to "USD" and "0".
        // Both flags default to false.
        method.setStatus(getIntAttribute(parser, "tt", 4));
        method.setBillingName(getStringAttribute(parser, null, "tid", ""));
        method.setExpirationText(getStringAttribute(parser, null, "td", ""));
        method.setLastFour(getStringAttribute(parser, null, "tdn", ""));

        method.setZipCode(getStringAttribute(parser, null, "cc", "USD"));
        method.setNickname(getStringAttribute(parser, null, "ta", "0"));

        method.setDefaultMethod(getBooleanAttribute(parser, "hpm", false));
        method.setExpired(getBooleanAttribute(parser, "pa", false));
    }
}
