/*
 * Builds a SensorStatusItem purely from the attributes of the current element. doParse creates the
 * item, and parseAttributes copies each attribute into it through setters, converting text to
 * integers, booleans, a partition id list and device roles. No child elements are read here.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.sensor.DeviceRoleEnum;
import com.lorvirio.alarmmobile.android.util.ConversionExtensionsKt;
import com.lorvirio.alarmmobile.android.webservice.response.SensorStatusItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SensorStatusItemParser extends BaseParser<SensorStatusItem> {
    @Override
    protected SensorStatusItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        SensorStatusItem sensorStatusItem = new SensorStatusItem();
        parseAttributes(sensorStatusItem, parser);
        return sensorStatusItem;
    }

    /**
     * Kept protected and apart from doParse so a subclass can fill an item it created itself; each
     * missing attribute falls back to the default given in its call.
     */
    protected void parseAttributes(SensorStatusItem item, XmlPullParser parser) throws IOException, XmlPullParserException {
        // The customer id defaults to -1 while the other numeric ids default to 0, so a missing
        // customer id can be told apart from a real 0.
        item.setCustomerId(getInteger(parser, "cid", -1));
        item.setPartitionDeviceId(getInteger(parser, "pid", 0));
        // The "pl" text goes through toIntList with ";" as the separator, and the result is copied
        // into a new ArrayList before being set; a missing attribute passes the empty string.
        item.setPartitionList(new ArrayList<>(ConversionExtensionsKt.toIntList(getString(parser, "pl", ""), ";")));
        item.setDeviceType(getInteger(parser, "dt", 0));
        item.setDeviceStatus(getInteger(parser, "ds", 0));
        item.setDeviceName(getString(parser, "dn", ""));
        item.setPrimaryDeviceStatusText(getString(parser, "dst", ""));
        item.setSecondaryDeviceStatusText(getString(parser, "sdsd", ""));
        item.setDeviceId(getInteger(parser, "did", 0));
        item.setSupportsBypass(getBoolean(parser, "sb", false));
        item.setIsSensorBypassed(getBoolean(parser, "isbp", false));
        item.setIsOpenClosedAndSAMEnabledSensor(getBoolean(parser, "iosames", false));
        item.setSensorSupportsImmediateBypassing(getBoolean(parser, "ssib", false));
        item.setIsSecuritySensor(getBoolean(parser, "iss", false));
        item.setIsFlexSensor(getBoolean(parser, "ifs", false));
        // Device roles come from the "dr" text through DeviceRoleEnum.parseDeviceRoles; an absent
        // attribute passes the empty string.
        item.setDeviceRoles(DeviceRoleEnum.parseDeviceRoles(getString(parser, "dr", "")));
    }
}
