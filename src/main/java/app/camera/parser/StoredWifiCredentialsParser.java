package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.StoredWifiCredentials;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StoredWifiCredentialsParser extends XmlListParser<StoredWifiCredentials>
{
    private final String tagName;


    public StoredWifiCredentialsParser()
    {
        tagName = "";
    }

    @Override
    protected String getTagName()
    {
        return tagName;
    }

    @Override
    protected StoredWifiCredentials parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new StoredWifiCredentialsElementParser(tagName).parseRoot(parser);
    }
}
