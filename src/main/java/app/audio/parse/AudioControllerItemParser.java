/*
 * Builds one AudioControllerItem from an XML subtree. The element whose name matches the
 * configured tag supplies the controller ids and flat attributes, and its zone, source and
 * favorite child lists go to the matching list parsers. parseElement walks tag events from the
 * current position until the end tag at its starting depth, and readControllerFields copies the
 * attributes as soon as the item exists.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioControllerItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The parser for an AudioControllerItem
 */
public class AudioControllerItemParser extends AttributeParser<AudioControllerItem> {

    private String tag;

    public AudioControllerItemParser(String tag) {
        this.tag = tag;
    }

    @Override
    protected AudioControllerItem parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Stays null until the configured tag is seen, so child lists met before it are skipped,
        // and null is returned if the tag never appears.
        AudioControllerItem controllerItem = null;

        // XmlPullParser gives an end tag the same depth as its start tag, so the loop stops at the
        // close of the element it began on. For example, starting at depth 3, a child's end tag at
        // depth 4 lets the loop continue, while the closing tag at depth 3 stops it.
        int depth = parser.getDepth();

        while (true) {
            int eventType = parser.getEventType();

            if (eventType == XmlPullParser.START_TAG) {
                String tagName = parser.getName();
                if (tagName.equals(tag)) {
                    int controllerDeviceId = getIntAttribute(parser, "cdid", -1);
                    int customerControllerId = getIntAttribute(parser, "ccid", -1);
                    controllerItem = new AudioControllerItem(controllerDeviceId, customerControllerId);
                    readControllerFields(controllerItem, parser);
                }
                else if (controllerItem != null) {
                    // Child tags other than these three fall through the switch without a default
                    // and are stepped past by nextTag.
                    switch (tagName) {
                        case "czl":
                            controllerItem.setZones(new AudioZoneListParser().parseList(parser));
                            break;
                        case "csl":
                            controllerItem.setSources(new AudioSourceListParser().parseList(parser));
                            break;
                        case "cfl":
                            controllerItem.setFavorites(new AudioFavoriteListParser().parseList(parser));
                            break;
                    }
                }

            }
            else if (eventType == XmlPullParser.END_TAG) {
                if (parser.getDepth() == depth) {
                    break;
                }
            }

            // nextTag skips whitespace but throws XmlPullParserException on any other text, so the
            // subtree must hold only tags and whitespace.
            parser.nextTag();
        }

        return controllerItem;
    }

    protected void readControllerFields(AudioControllerItem controllerItem, XmlPullParser parser) {
        controllerItem.setName(getStringAttributeDefault(parser, "cn", ""));
        controllerItem.setModel(getStringAttributeDefault(parser, "ml", ""));
        controllerItem.setFirmwareVersion(getStringAttributeDefault(parser, "fv", ""));
        controllerItem.setMacAddress(getStringAttributeDefault(parser, "ma", ""));

        controllerItem.setIsSetupComplete(getBooleanAttribute(parser, "cisc", false));
        controllerItem.setIsInMalfunction(getBooleanAttribute(parser, "iim", false));

        // The raw connection type passes -1 as its default before AudioConnectionTypeEnum.fromInt
        // maps it.
        int connectionTypeInt = getIntAttribute(parser, "ct", -1);
        AudioConnectionTypeEnum connectionType = AudioConnectionTypeEnum.fromInt(connectionTypeInt);
        controllerItem.setConnectionType(connectionType);

        controllerItem.setCanShowInFeatureScreen(getBooleanAttribute(parser, "csifctv", false));
        controllerItem.setSupportsPlayMultiple(getBooleanAttribute(parser, "spm", false));
        controllerItem.setCanShowInEditScenes(getBooleanAttribute(parser, "csies", false));
        controllerItem.setSupportsCastingScreen(getBooleanAttribute(parser, "scs", false));
        controllerItem.setSupportsRoomsScreen(getBooleanAttribute(parser, "srs", false));
        controllerItem.setShowMetadataInScenes(getBooleanAttribute(parser, "smdis", false));
    }
}
