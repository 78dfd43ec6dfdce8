package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import com.lorvirio.alarmmobile.android.businessobject.PanTiltPresetIconEnum;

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
        preset.setText(getStringAttributeDefault(parser, "dn", ""));
        // "di" is the preset's icon value. A missing one falls back to PanTiltPresetIconEnum.UNKNOWN's
        // value, so the stored icon is UNKNOWN's drawable instead of an error.
        preset.setIcon(PanTiltPresetIconEnum.Companion.fromInt(getIntAttribute(parser, "di", PanTiltPresetIconEnum.UNKNOWN.getValue())).getIcon());
        preset.setSelected(getBooleanAttribute(parser, "iep", false));
    }
}
