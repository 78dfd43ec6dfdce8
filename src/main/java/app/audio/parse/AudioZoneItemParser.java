/*
 * Builds an AudioZoneItem by walking tag events from the current element to its matching end tag,
 * copying attributes whenever a start tag with the configured name appears. Unlike the controller
 * parser, it creates the zone up front. A subtree without that tag therefore returns a zone
 * holding only its constructor values, and child elements are stepped past without being read.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioZoneItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.util4.DateUtils2;

/**
 * The parser for an AudioZoneItem
 */
public class AudioZoneItemParser extends AttributeParser<AudioZoneItem> {

    private String tag;

    public AudioZoneItemParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected AudioZoneItem parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        AudioZoneItem zone = new AudioZoneItem();

        // The loop stops at the end tag reported at this starting depth, since XmlPullParser gives
        // an end tag the same depth as its start tag.
        int depth = parser.getDepth();

        while (true) {

            int eventType = parser.getEventType();

            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                if (tagName.equals(tag)) {
                    // If the configured tag appears again deeper in the subtree, its attributes
                    // are read into the same zone and replace the earlier values.
                    readZoneFields(zone, parser);
                }
            }
            else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getDepth() == depth) {
                    break;
                }
            }

            // nextTag throws XmlPullParserException on non-whitespace text, so the subtree must
            // hold only tags and whitespace.
            parser.nextTag();
        }

        return zone;
    }

    protected void readZoneFields(AudioZoneItem zone, XmlPullParser parser) {
        zone.setDeviceId(getIntAttribute(parser, "zdid", -1));
        zone.setControllerDeviceId(getIntAttribute(parser, "zcid", -1));
        zone.setPower(getBooleanAttribute(parser, "pr", false));
        zone.setMute(getBooleanAttribute(parser, "mt", false));
        zone.setRemoteZoneId(getStringAttributeDefault(parser, "rzi", ""));
        zone.setRemoteSourceId(getStringAttributeDefault(parser, "rsi", ""));
        zone.setDnd(getBooleanAttribute(parser, "dnd", false));
        // Volume, max volume and turn-on volume all pass 0 as their default, as do the brightness,
        // indicator brightness and inactivity timeout below.
        zone.setVolume(getIntAttribute(parser, "zvl", 0));
        zone.setMaxVolume(getIntAttribute(parser, "mv", 0));
        zone.setTurnOnVolume(getIntAttribute(parser, "tov", 0));
        zone.setMono(getBooleanAttribute(parser, "mo", false));
        zone.setBrightness(getIntAttribute(parser, "br", 0));
        zone.setIndicatorBrightness(getIntAttribute(parser, "ib", 0));
        zone.setInactivityTimeout(getIntAttribute(parser, "it", 0));
        zone.setSupportsOnOffToggle(getBooleanAttribute(parser, "zoot", false));
        zone.setName(getStringAttributeDefault(parser, "zn", ""));
        String lastUpdateString = getStringAttributeDefault(parser, "zlud", "");
        zone.setLastUpdatedDate(DateUtils2.parseGmtXmlDate(lastUpdateString));
        zone.setIsInMalfunction(getBooleanAttribute(parser, "iim", false));
        zone.setIsVolumeFixed(getBooleanAttribute(parser, "vf", false));
    }
}
