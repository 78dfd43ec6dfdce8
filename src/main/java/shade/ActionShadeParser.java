package shade;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.ActionShade;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import org.xmlpull.v1.XmlPullParser;

import parsers.SimpleActionParser;

/**
 * Reads the shade actions of an action set: by default the "ashdi" items that
 * ActionShade.toXmlAttributes writes, each a simple action with its slider level ("sl"; absent
 * leaves the level unset).
 */
public class ActionShadeParser extends XmlListParser<ActionShade> {

    private final String tag;

    public ActionShadeParser() {
        this("ashdi");
    }

    /** Matches items on the given tag (an executed action set names them "sasli"). */
    public ActionShadeParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected String getTagName() {
        return tag;
    }

    @Override
    protected ActionShade parseItem(XmlPullParser parser) {
        // Each item gets a new parser.
        return new ItemParser().parseElement(parser);
    }

    private static class ItemParser extends SimpleActionParser {
        @Override
        protected ActionShade parseElement(XmlPullParser parser) {
            ActionShade shade = new ActionShade();
            parseFields(shade, parser);
            shade.setSliderLevel(getIntAttribute(parser, "sl", 0));
            return shade;
        }
    }
}
