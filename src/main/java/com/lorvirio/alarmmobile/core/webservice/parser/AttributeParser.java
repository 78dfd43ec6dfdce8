/*
 * Reads attributes from the element an XmlPullParser currently stands on, turns them into typed
 * values, and gives subclasses one entry point for parsing that element into T. The getters that
 * take a namespace return the raw attribute text, or the default rendered with String.valueOf when
 * the attribute is absent. The typed getters call these with a null namespace and parse the
 * result, so a default survives the text round trip while present text must parse. getInteger,
 * getBoolean, getBoxedLong and the similar wrappers only delegate to the typed getters.
 */
package com.lorvirio.alarmmobile.core.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class AttributeParser<T> {
    public String getStringAttribute(XmlPullParser parser, String namespace,
                                     String name, String defaultValue) {
        String value = parser.getAttributeValue(namespace, name);
        // Only a missing attribute (null) falls back to the default; any text that is present is
        // returned unchanged.
        return value == null ? defaultValue : value;
    }

    /** The namespaced raw value under the name its callers use: getStringAttribute's and getIntAttribute's. */
    public String getAttributeValue(XmlPullParser parser, String namespace, String name, String defaultValue) {
        return getStringAttribute(parser, namespace, name, defaultValue);
    }

    public String getAttributeValue(XmlPullParser parser, String namespace, String name, int defaultValue) {
        // The int default comes back as its decimal text, e.g. 7 becomes "7".
        return getIntAttribute(parser, namespace, name, defaultValue);
    }

    public String getBooleanAttribute(XmlPullParser parser, String namespace,
                                      String name, boolean defaultValue) {
        String value = parser.getAttributeValue(namespace, name);
        return value == null ? String.valueOf(defaultValue) : value;
    }

    public String getIntAttribute(XmlPullParser parser, String namespace,
                                  String name, int defaultValue) {
        String value = parser.getAttributeValue(namespace, name);
        return value == null ? String.valueOf(defaultValue) : value;
    }

    public String getLongAttribute(XmlPullParser parser, String namespace,
                                   String name, long defaultValue) {
        String value = parser.getAttributeValue(namespace, name);
        return value == null ? String.valueOf(defaultValue) : value;
    }

    public String getDoubleAttribute(XmlPullParser parser, String namespace,
                                     String name, double defaultValue) {
        String value = parser.getAttributeValue(namespace, name);
        return value == null ? String.valueOf(defaultValue) : value;
    }

    public float getFloatAttribute(XmlPullParser parser, String attributeName, float defaultValue) {
        String value = getDoubleAttribute(parser, null, attributeName, defaultValue);
        // The float default is widened to double before String.valueOf, e.g. 1.5f becomes "1.5".
        // Present text that is not a number makes parseFloat throw NumberFormatException, which is
        // not caught here.
        return Float.parseFloat(value);
    }

    public Double getDoubleAttribute(XmlPullParser parser, String attributeName, double defaultValue) {
        String value = getDoubleAttribute(parser, null, attributeName, defaultValue);
        return Double.parseDouble(value);
    }

    public Long getLongAttribute(XmlPullParser parser, String attributeName, long defaultValue) {
        String value = getLongAttribute(parser, null, attributeName,
            defaultValue);
        return Long.parseLong(value);
    }

    public Integer getIntAttribute(XmlPullParser parser, String attributeName, int defaultValue) {
        String value = getIntAttribute(parser, null, attributeName, defaultValue);
        // Integer.parseInt throws NumberFormatException for text such as "3.0" or a value outside
        // int range, and nothing here catches it.
        return Integer.parseInt(value);
    }

    public short getShortAttribute(XmlPullParser parser, String attributeName, short defaultValue) {
        String value = getIntAttribute(parser, null, attributeName, defaultValue);
        // The short default travels through the int overload as text. Present text outside
        // -32768..32767, e.g. "40000", makes parseShort throw.
        return Short.parseShort(value);
    }

    public Boolean getBooleanAttribute(XmlPullParser parser, String attributeName, boolean defaultValue) {
        String value = getBooleanAttribute(parser, null, attributeName, defaultValue);
        // Boolean.parseBoolean yields true only for "true" in any letter case. Present text such
        // as "1" or "yes" gives false, not the default.
        return Boolean.parseBoolean(value);
    }

    public String getStringAttributeDefault(XmlPullParser parser, String attributeName, String defaultValue) {
        return getStringAttribute(parser, null, attributeName, defaultValue);
    }

    public String getString(XmlPullParser parser, String attributeName, String defaultValue) {
        return getStringAttributeDefault(parser, attributeName, defaultValue);
    }

    public int getInteger(XmlPullParser parser, String attributeName, int defaultValue) {
        // The boxed Integer from the typed getter is unboxed here. It cannot be null because the
        // parse either returns a value or throws.
        return getIntAttribute(parser, attributeName, defaultValue);
    }

    public Integer getBoxedInteger(XmlPullParser parser, String attributeName, int defaultValue) {
        return getIntAttribute(parser, attributeName, defaultValue);
    }

    public boolean getBoolean(XmlPullParser parser, String attributeName, boolean defaultValue) {
        return getBooleanAttribute(parser, attributeName, defaultValue);
    }

    public Boolean getBoxedBoolean(XmlPullParser parser, String attributeName, boolean defaultValue) {
        return getBooleanAttribute(parser, attributeName, defaultValue);
    }

    public double getDouble(XmlPullParser parser, String attributeName, double defaultValue) {
        return getDoubleAttribute(parser, attributeName, defaultValue);
    }

    public Double getBoxedDouble(XmlPullParser parser, String attributeName, double defaultValue) {
        return getDoubleAttribute(parser, attributeName, defaultValue);
    }

    public long getLong(XmlPullParser parser, String attributeName, long defaultValue) {
        return getLongAttribute(parser, attributeName, defaultValue);
    }

    public Long getBoxedLong(XmlPullParser parser, String attributeName, long defaultValue) {
        return getLongAttribute(parser, attributeName, defaultValue);
    }

    /** Parses the element the parser stands on; a fresh parser is first moved onto the root, as in parseRoot. */
    public T parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        return parseRoot(parser);
    }

    protected abstract T parseElement(XmlPullParser parser)
        throws IOException, XmlPullParserException;

    /**
     * Declared final so every subclass keeps this positioning step; subclasses supply only
     * parseElement.
     */
    public final T parseRoot(XmlPullParser parser)
        throws IOException, XmlPullParserException {
        // A fresh parser sits at START_DOCUMENT. nextTag skips whitespace to reach the root's
        // START_TAG and throws XmlPullParserException if it meets other text first. A parser that
        // was already advanced is left where it is.
        if (parser.getEventType() == XmlPullParser.START_DOCUMENT) {
            parser.nextTag();
        }
        return parseElement(parser);
    }
}
