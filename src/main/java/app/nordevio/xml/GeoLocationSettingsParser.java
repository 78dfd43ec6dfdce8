/*
 * Parses a geolocation-settings reply. It creates an empty GetGeoLocationSettingsResponse and has
 * the inherited parseResponse fill it from the element named "gglsr". The common-fields hook then
 * copies eight flags, an address and a coordinate pair from that element's attributes.
 */
package app.nordevio.xml;

import parsers.ResponseParser;

import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GeoLocationSettingsParser extends ResponseParser<GetGeoLocationSettingsResponse> {

    @Override
    protected GetGeoLocationSettingsResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {

        GetGeoLocationSettingsResponse response = new GetGeoLocationSettingsResponse();

        parseResponse("gglsr", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetGeoLocationSettingsResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);

        // Each flag uses Boolean.parseBoolean, so a missing attribute or any value other than
        // "true" (ignoring case) sets the flag to false, and no exception is thrown.
        response.setTracking(Boolean.parseBoolean(parser.getAttributeValue(null, "sel")));
        response.setAlertsEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "other")));
        response.setNotificationsEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "pause")));
        response.setAutoArm(Boolean.parseBoolean(parser.getAttributeValue(null, "pauseother")));
        response.setLocationEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "any")));
        response.setGeofenceEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "anyother")));
        response.setSharingEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "hhf")));
        response.setHistoryEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "ic")));
        // The address is copied as it is and is null when "sa" is absent.
        response.setAddress(parser.getAttributeValue(null, "sa"));
        // Unlike the flags, the coordinates have no default. Double.parseDouble throws
        // NullPointerException if "gflat" or "gflon" is missing and NumberFormatException if
        // either is not a number, so the reply must carry both.
        response.setLatitude(Double.parseDouble(parser.getAttributeValue(null, "gflat")));
        response.setLongitude(Double.parseDouble(parser.getAttributeValue(null, "gflon")));
        response.setAlarmEnabled(Boolean.parseBoolean(parser.getAttributeValue(null, "hfhlga")));
    }
}
