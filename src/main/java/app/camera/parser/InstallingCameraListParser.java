package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallingCamera;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InstallingCameraListParser extends XmlListParser<InstallingCamera>
{
    private final String tagName;

    public InstallingCameraListParser()
    {
        tagName = "";
    }

    @Override
    protected String getTagName()
    {
        return "";
    }

    @Override
    protected InstallingCamera parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new InstallingCameraElementParser("").parseRoot(parser);
    }
}
