package app.camera.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallMethodsGroupProperties;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.jallenix.wizard.ConnectionMode;

import org.xmlpull.v1.XmlPullParser;

public class InstallMethodsGroupPropertiesElementParser extends AttributeParser<InstallMethodsGroupProperties>
{
    @Override
    protected InstallMethodsGroupProperties parseElement(XmlPullParser parser)
    {
        InstallMethodsGroupProperties properties = new InstallMethodsGroupProperties();

        readFields(properties, parser);

        return properties;
    }

    protected void readFields(InstallMethodsGroupProperties properties, XmlPullParser parser)
    {
        properties.setLedInstructionImageUrl(getStringAttributeDefault(parser, "", ""));
        properties.setInstallMethod(getIntAttribute(parser, "", ConnectionMode.AP_MODE.getId()));
        properties.setLedDescription(getStringAttributeDefault(parser, "", ""));
    }
}
