package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import app.model4.UpsellOfferDetails;

public class UpsellOfferParser extends AttributeParser<UpsellOfferDetails> {
    @Override
    protected UpsellOfferDetails parseElement(XmlPullParser parser) {
        UpsellOfferDetails upsellOfferDetails = new UpsellOfferDetails();
        readFields(upsellOfferDetails, parser);
        return upsellOfferDetails;
    }

    protected void readFields(UpsellOfferDetails upsellOfferDetails, XmlPullParser parser) {
        // The offer id is the record's revision. A missing "uoid" falls back to -1, so -1 marks an
        // offer that has no id.
        upsellOfferDetails.setRevision(Integer.parseInt(getIntAttribute(parser, null, "uoid", -1)));
        // The header and body texts are the record's title and name; missing ones become "".
        upsellOfferDetails.setTittle(getStringAttribute(parser, null, "uoht", ""));
        upsellOfferDetails.setName(getStringAttribute(parser, null, "uobt", ""));
    }
}
