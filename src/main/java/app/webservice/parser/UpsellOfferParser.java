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
        // A missing "uoid" falls back to -1, so an id of -1 marks an offer that has no id.
        upsellOfferDetails.setId(Integer.parseInt(getIntAttribute(parser, null, "uoid", -1)));
        // Missing header and body texts become "" instead of null.
        upsellOfferDetails.setHeaderText(getStringAttribute(parser, null, "uoht", ""));
        upsellOfferDetails.setBodyText(getStringAttribute(parser, null, "uobt", ""));
    }
}
