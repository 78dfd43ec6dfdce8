/*
 * Builds an ActionAudioZone from the current element's attributes: the base class reads the shared
 * action fields, then this class adds the zone volume, controller id, source id and favorite id.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.android.feature.audio.webservice.response.ActionAudioZone;

import org.xmlpull.v1.XmlPullParser;

import parsers.SimpleActionParser;

public class ActionAudioZoneParser extends SimpleActionParser {

    @Override
    protected ActionAudioZone parseElement(XmlPullParser parser) {
        ActionAudioZone zone = new ActionAudioZone();
        readZoneFields(zone, parser);
        return zone;
    }

    protected void readZoneFields(ActionAudioZone zone, XmlPullParser parser) {
        super.parseFields(zone, parser);

        // Volume passes 0 as its default and the controller id passes -1, while both unique ids
        // default to empty strings.
        zone.setZoneVolume(getIntAttribute(parser, "v", 0));
        zone.setControllerDeviceId(getIntAttribute(parser, "cdid", -1));
        zone.setUniqueSourceId(getStringAttributeDefault(parser, "usi", ""));
        zone.setUniqueFavoriteId(getStringAttributeDefault(parser, "ufid", ""));
    }
}
