package app.webservice.parser;

import app.model4.WebViewUrlItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses one "ah" element (a header the web view sends) into a {@link WebViewUrlItem}: its key
 * ("k") and value ("v") attributes, null when missing.
 */
public class WebViewUrlItemParser extends AttributeParser<WebViewUrlItem> {

    @Override
    protected WebViewUrlItem parseElement(XmlPullParser parser) {
        return new WebViewUrlItem(getStringAttributeDefault(parser, "k", null),
                getStringAttributeDefault(parser, "v", null));
    }
}
