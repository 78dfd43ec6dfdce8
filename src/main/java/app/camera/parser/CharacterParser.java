package app.camera.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/*package*/ class CharacterParser extends XmlListParser<Character>
{
    private final String tagName;

    public CharacterParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected Character parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new CharacterElementParser().parseRoot(parser);
    }
}
