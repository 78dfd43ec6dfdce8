/*
 * Builds one StatusMessage from a subtree by walking it with a pull parser until it reaches the
 * end tag at the depth where it began. Only start tags named "pm" are read, through
 * readPaymentMethodFields, and other tags are stepped over.
 */
package app.webservice.parser;

import app.model4.StatusMessage;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PaymentMethodDetailParser extends AttributeParser<StatusMessage>
{

    @Override
    protected StatusMessage parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {


        StatusMessage status = new StatusMessage();

        String name;
        // Depth at entry. An end tag at this depth ends the walk and returns the filled message.
        int depth = parser.getDepth();

        while (true) {
            switch (parser.getEventType()) {

                case XmlPullParser.START_TAG :
                    name = parser.getName();
                    if(name.equals("pm")){

                        readPaymentMethodFields(status, parser);
                    }

                    break;

                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth) return status;
            }

            // Advances to the next tag. If no "pm" tag is met, the StatusMessage is returned with
            // none of its setters called.
            parser.nextTag();
        }

    }


    protected void readPaymentMethodFields(StatusMessage status, XmlPullParser parser)
    {
        // When "id" or "pid" is absent, getAttributeValue gives null, and Integer.parseInt then
        // throws NumberFormatException.
        status.setCode(Integer.parseInt(parser.getAttributeValue(null, "id")));
        status.setCount(Integer.parseInt(parser.getAttributeValue(null, "pid")));
        status.setText(parser.getAttributeValue(null, "mn"));
        status.setEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "mn")));
    }

}
