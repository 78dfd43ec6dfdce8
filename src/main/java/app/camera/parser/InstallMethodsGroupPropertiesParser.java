package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallMethodsGroupProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class InstallMethodsGroupPropertiesParser extends XmlListParser<InstallMethodsGroupProperties>
{
    @Override
    protected String getTagName()
    {
        return "";
    }

    @Override
    protected InstallMethodsGroupProperties parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new InstallMethodsGroupPropertiesElementParser().parseRoot(parser);
    }
}
