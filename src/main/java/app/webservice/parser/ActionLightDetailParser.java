/*
 * Builds one ActionLight from the attributes of the current start tag. The fields shared with
 * other actions come from SimpleActionParser.parseFields, and readLightFields then adds the light
 * level, the config flag and the hc code.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionLight;

import org.xmlpull.v1.XmlPullParser;

import parsers.SimpleActionParser;

public class ActionLightDetailParser extends SimpleActionParser {
    @Override
    protected ActionLight parseElement(XmlPullParser parser) {
        ActionLight device = new ActionLight();
        super.parseFields(device, parser);
        readLightFields(device, parser);
        return device;
    }

    protected void readLightFields(ActionLight device, XmlPullParser parser) {
        super.parseFields(device, parser);
        // getIntAttribute returns text here, which Integer.parseInt converts, so a missing "ll"
        // becomes a light level of -1 and a missing "cf" becomes 0.
        device.setLightLevel(Integer.parseInt(getIntAttribute(parser, null, "ll", -1)));
        device.setConfigFlag(Integer.parseInt(getIntAttribute(parser, null, "cf", 0)));
        // The hc default depends on the config flag set just above, so "cf" must be read first. A
        // flag of 1 gives "#FFFFFF" and any other value gives "50".
        device.setHcCode(getStringAttribute(parser, null, "hc", device.getConfigFlag() == 1 ? "#FFFFFF" : "50"));
    }
}
