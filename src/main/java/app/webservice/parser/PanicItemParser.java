/*
 * Builds a PanicItem from the attributes of one element only. The three integer fields default to
 * 0 and the message defaults to "" when their attributes are absent.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class PanicItemParser extends AttributeParser<PanicItem> {

    @Override
    protected PanicItem parseElement(XmlPullParser parser) {
        PanicItem output = new PanicItem();
        readFields(output, parser);
        return output;
    }

    /**
     * The parser must be on the item's start tag, because the attributes are read from the current
     * event.
     */
    protected void readFields(final PanicItem output, final XmlPullParser parser) {
        output.setId(getIntAttribute(parser, "pid", 0));
        output.setPanicLevel(getIntAttribute(parser, "pcid", 0));
        output.setCode(getIntAttribute(parser, "ptid", 0));
        output.setMessage(getStringAttributeDefault(parser, "pd", ""));
    }
}
