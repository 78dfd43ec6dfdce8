/*
 * Builds an AudioFavoriteItem from the attributes of the element the parser is on, without moving
 * the parser. String fields default to empty, ids to -1 and the controller-level flag to false.
 */
package app.audio.parse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.audio.businessobject.AudioFavoriteItem;

import org.xmlpull.v1.XmlPullParser;

import app.util4.DateUtils2;

/**
 * The parser for an AudioFavoriteItem
 */
public class AudioFavoriteItemParser extends AttributeParser<AudioFavoriteItem>{

    @Override
    protected AudioFavoriteItem parseElement(XmlPullParser parser) {
        AudioFavoriteItem favorite = new AudioFavoriteItem();
        readFavoriteFields(favorite, parser);
        return favorite;
    }

    protected void readFavoriteFields(AudioFavoriteItem favorite, XmlPullParser parser) {
        favorite.setUniqueId(getStringAttributeDefault(parser, "ufi", ""));
        // Controller and zone device ids both pass -1 as their default.
        favorite.setControllerDeviceId(getIntAttribute(parser, "cdid", -1));
        favorite.setZoneDeviceId(getIntAttribute(parser, "zdid", -1));
        favorite.setIsControllerLevelFavorite(getBooleanAttribute(parser, "iclf", false));
        favorite.setRemoteFavoriteId(getStringAttributeDefault(parser, "rfi", ""));
        favorite.setName(getStringAttributeDefault(parser, "nm", ""));
        favorite.setDescription(getStringAttributeDefault(parser, "desc", ""));
        favorite.setImageUrl(getStringAttributeDefault(parser, "iu", ""));
        favorite.setContentCreator(getStringAttributeDefault(parser, "ccs", ""));
        favorite.setContentCreatorImageUrl(getStringAttributeDefault(parser, "cciu", ""));

        // The last-update text is read with an empty-string default and handed to
        // DateUtils2.parseGmtXmlDate, and whatever that returns is stored as the date.
        String lastUpdateString = getStringAttributeDefault(parser, "flud", "");
        favorite.setLastUpdatedDate(DateUtils2.parseGmtXmlDate(lastUpdateString));
    }
}
