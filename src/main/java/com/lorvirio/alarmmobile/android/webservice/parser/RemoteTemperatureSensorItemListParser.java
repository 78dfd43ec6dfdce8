/*
 * Builds a list of RemoteTemperatureSensorItem from XML. The name of the repeated element is fixed
 * when the instance is constructed, and each element is read by a new item parser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.model.thermostat.businessobject.RemoteTemperatureSensorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;
import app.thermostat.xml.RemoteTemperatureSensorItemParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces List&lt;RemoteTemperatureSensorItem&gt; from XML
 */
public class RemoteTemperatureSensorItemListParser extends ArrayListParser<RemoteTemperatureSensorItem> {
    /**
     * Set only by the constructors: rts by default, or the name the caller supplies.
     */
    private String mListElementName;

    public RemoteTemperatureSensorItemListParser() {
        mListElementName = "rts";
    }

    /**
     * Lets callers read lists whose items use a tag other than rts.
     */
    public RemoteTemperatureSensorItemListParser(String elementName) {
        mListElementName = elementName;
    }

    @Override
    protected RemoteTemperatureSensorItem doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // The single-type import binds this name to
        // app.thermostat.xml.RemoteTemperatureSensorItemParser, which takes precedence over the
        // same-named class in this package.
        return new RemoteTemperatureSensorItemParser().parse(parser);
    }


    @Override
    protected String getListElementName() {
        return mListElementName;
    }
}
