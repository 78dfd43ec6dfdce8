/*
 * Builds an AudioSourceItem from the attributes of the element the parser is on, reading every
 * value in one pass without moving the parser. Strings default to empty and flags to false. The
 * two integer codes are mapped through SourcePlayStateEnum and AudioConnectionTypeEnum, and the
 * last-update text goes through DateUtils2.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioConnectionTypeEnum;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioSourceItem;
import com.lorvirio.alarmmobile.model.audio.businessobject.SourcePlayStateEnum;

import org.xmlpull.v1.XmlPullParser;

import app.util4.DateUtils2;

/**
 * The parser for an AudioSourceItem
 */
public class AudioSourceItemParser extends AttributeParser<AudioSourceItem> {

    @Override
    protected AudioSourceItem parseElement(XmlPullParser parser) {
        AudioSourceItem source = new AudioSourceItem();
        readSourceFields(source, parser);
        return source;
    }

    protected void readSourceFields(AudioSourceItem source, XmlPullParser parser) {
        source.setUniqueId(getStringAttributeDefault(parser, "usi", ""));
        // The controller id is read from "scid" here, whereas the favorite and controller parsers
        // read "cdid".
        source.setControllerDeviceId(getIntAttribute(parser, "scid", -1));
        source.setRemoteSourceId(getStringAttributeDefault(parser, "rsi", ""));
        source.setName(getStringAttributeDefault(parser, "sn", ""));
        source.setType(getStringAttributeDefault(parser, "tp", ""));
        source.setUPnpId(getStringAttributeDefault(parser, "ui", ""));
        source.setIpAddress(getStringAttributeDefault(parser, "ia", ""));

        // Play state passes 0 as its default before SourcePlayStateEnum.fromInt converts it, while
        // the connection type below passes -1, so the two enums get different fallbacks.
        int playStateInt = getIntAttribute(parser, "ps", 0);
        SourcePlayStateEnum playState = SourcePlayStateEnum.fromInt(playStateInt);
        source.setPlayState(playState);

        source.setIsConnecting(getBooleanAttribute(parser, "ic", false));
        source.setIsControllable(getBooleanAttribute(parser, "ice", false));
        source.setSupportsBackNextControls(getBooleanAttribute(parser, "sbn", false));

        // Even when the attribute is absent, the empty-string default is still passed to
        // DateUtils2.parseGmtXmlDate.
        String lastUpdateString = getStringAttributeDefault(parser, "slud", "");
        source.setLastUpdatedDate(DateUtils2.parseGmtXmlDate(lastUpdateString));

        source.setStation(getStringAttributeDefault(parser, "stn", ""));
        source.setDescription(getStringAttributeDefault(parser, "desc", ""));
        source.setContentCreator(getStringAttributeDefault(parser, "ccs", ""));
        source.setContentCreatorIcon(getStringAttributeDefault(parser, "cci", ""));
        source.setAlbumArtIcon(getStringAttributeDefault(parser, "aai", ""));
        source.setNameOfSong(getStringAttributeDefault(parser, "nos", ""));
        source.setArtist(getStringAttributeDefault(parser, "art", ""));
        source.setArtistIcon(getStringAttributeDefault(parser, "ai", ""));

        // Reads the connection type the same way AudioControllerItemParser does, with -1 as the
        // default.
        int connectionTypeInt = getIntAttribute(parser, "ct", -1);
        AudioConnectionTypeEnum connectionType = AudioConnectionTypeEnum.fromInt(connectionTypeInt);
        source.setConnectionType(connectionType);

        // These capability flags use the same attribute names as in AudioControllerItemParser, but
        // this parser does not read "smdis".
        source.setCanShowInFeatureScreen(getBooleanAttribute(parser, "csifctv", false));
        source.setSupportsPlayMultiple(getBooleanAttribute(parser, "spm", false));
        source.setCanShowInEditScenes(getBooleanAttribute(parser, "csies", false));
        source.setSupportsCastingScreen(getBooleanAttribute(parser, "scs", false));
        source.setSupportsRoomsScreen(getBooleanAttribute(parser, "srs", false));

        // Each of the four display lines is read separately and has an empty-string default.
        source.setDisplayTextLine1(getStringAttributeDefault(parser, "dtl1", ""));
        source.setDisplayTextLine2(getStringAttributeDefault(parser, "dtl2", ""));
        source.setDisplayTextLine3(getStringAttributeDefault(parser, "dtl3", ""));
        source.setDisplayTextLine4(getStringAttributeDefault(parser, "dtl4", ""));

        // All transport flags pass false as their default, so omitting them leaves skip, seek,
        // pause, stop, repeat, cross-fade and shuffle off.
        source.setCanSkip(getBooleanAttribute(parser, "cskp", false));
        source.setCanSkipBack(getBooleanAttribute(parser, "csb", false));
        source.setCanSeek(getBooleanAttribute(parser, "csk", false));
        source.setCanPause(getBooleanAttribute(parser, "cpe", false));
        source.setCanStop(getBooleanAttribute(parser, "csp", false));
        source.setCanRepeat(getBooleanAttribute(parser, "crt", false));
        source.setCanRepeatOne(getBooleanAttribute(parser, "cro", false));
        source.setCanCrossFade(getBooleanAttribute(parser, "cce", false));
        source.setCanShuffle(getBooleanAttribute(parser, "cse", false));
    }
}
