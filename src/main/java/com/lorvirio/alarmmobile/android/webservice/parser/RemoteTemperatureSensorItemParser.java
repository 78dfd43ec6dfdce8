/*
 * Builds one RemoteTemperatureSensorItem from the attributes of the current element only; doParse
 * creates the item and fills it through parseAttributes without parsing any children.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces a RemoteTemperatureSensorItem from XML
 */
public class RemoteTemperatureSensorItemParser extends BaseParser<RemoteTemperatureSensorItem> {

    @Override
    protected RemoteTemperatureSensorItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        RemoteTemperatureSensorItem result = new RemoteTemperatureSensorItem();
        parseAttributes(result, parser);
        return result;
    }

    protected void parseAttributes(RemoteTemperatureSensorItem item, XmlPullParser parser) {
        // Each getter is given the fallback for its field: -1 for the did, pdid and cid ids, false
        // for every flag, and an empty description.
        item.setDeviceId(getInteger(parser, "did", -1));
        item.setDescription(getString(parser, "desc", ""));
        item.setIsPaired(getBoolean(parser, "paired", false));
        item.setPairedDeviceId(getInteger(parser, "pdid", -1));
        item.setIsInMalfunction(getBoolean(parser, "mal", false));
        // temp falls back to 0 but step falls back to 1, so a missing step never produces a step
        // of 0.
        item.setCurrentTempConverted(getDouble(parser, "temp", 0));
        item.setStepValue(getDouble(parser, "step", 1));
        item.setTemperatureIsOutsideOfThreshold(getBoolean(parser, "iott", false));
        item.setUpdateCommandWasSent(getBoolean(parser, "ucws", false));
        item.setCustomerId(getInteger(parser, "cid", -1));
        item.setHasRealValue(getBoolean(parser, "hrv", false));
    }
}
