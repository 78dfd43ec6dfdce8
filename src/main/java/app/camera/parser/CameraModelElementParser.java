package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CameraModelElementParser extends AttributeParser<CameraModel>
{
    private final String tagName;

    public CameraModelElementParser(String tagName)
    {
        this.tagName = tagName;
    }

    @Override
    protected CameraModel parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        CameraModel model = new CameraModel();
        int depth = parser.getDepth();

        do
        {
            switch (parser.getEventType())
            {
                case XmlPullParser.START_TAG:
                    String currentTagName = parser.getName();
                    if (currentTagName.equals(tagName))
                    {
                        readFields(model, parser);
                    }
                    else if (currentTagName.equals("piss"))
                    {
                        model.setPreInstallationSteps(new PreInstallationStepWrapperParser().parseList(parser));
                    }
                    else if (currentTagName.equals(""))
                    {
                        model.setInstallMethodsGroups(new InstallMethodsGroupPropertiesParser().parseList(parser));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth)
                    {
                        return model;
                    }

                    break;
            }

            parser.nextTag();
        } while (true);
    }

    protected void readFields(CameraModel model, XmlPullParser parser)
    {
        model.setName(getStringAttribute(parser, null, "", ""));
        model.setImageUrl(getStringAttribute(parser, null, "", ""));
        model.setCameraType(getIntAttribute(parser, "", -1));
        model.setConnectionType(getIntAttribute(parser, "", 0));
        model.setSelected(getBooleanAttribute(parser, "", false));
        model.setTitle(getStringAttributeDefault(parser, "", ""));
    }
}
