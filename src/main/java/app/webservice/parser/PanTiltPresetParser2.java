package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import app.events.model.EventType;

public class PanTiltPresetParser2 extends AttributeParser<PanTiltPreset> {
    @Override
    protected PanTiltPreset parseElement(XmlPullParser parser) {
        PanTiltPreset preset = new PanTiltPreset();
        readFields(preset, parser);
        return preset;
    }

    /**
     * This method is protected, so it can also fill a preset that was created elsewhere.
     */
    protected void readFields(PanTiltPreset preset, XmlPullParser parser) {
        preset.setName(getStringAttributeDefault(parser, "dn", ""));
        // A missing "di" falls back to EventType.UNKNOWN's value, so the stored event code is
        // UNKNOWN's code instead of an error.
        preset.setEventCode(EventType.Companion.fromValue(getIntAttribute(parser, "di", EventType.UNKNOWN.getValue())).getCode());
        preset.setSelected(getBooleanAttribute(parser, "iep", false));
    }
}
