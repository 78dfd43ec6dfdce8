/*
 * Builds an ActionPartition from the attributes of one element. ActionParser supplies the common
 * action fields first, then arm state, affected objects, disarm state and priority are read from
 * the same start tag, and no child elements are consumed.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionPartition;

import java.util.HashSet;

import org.xmlpull.v1.XmlPullParser;

import parsers.ActionParser;
import security.display.ArmingHelper;
import app.util4.Logger2;

public class ActionPartitionParser2 extends ActionParser<ActionPartition> {
    @Override
    protected ActionPartition parseElement(final XmlPullParser parser) {
        ActionPartition object = new ActionPartition();
        readFields(object, parser);
        return object;
    }

    protected void readFields(final ActionPartition command, final XmlPullParser parser) {
        super.parseCommonActionFields(command, parser);

        // Absent "as" and "dfas" give 0 and an absent "p" gives -1. A present but non-numeric
        // value makes Integer.parseInt throw NumberFormatException out of readFields, because only
        // the "ao" read is wrapped in a try.
        command.setArmStateCode(Integer.parseInt(getStringAttribute(parser, null, "as", "0")));
        try {
            // If parsing the bypass options throws, the error is logged and an empty set is
            // stored, so a bad "ao" value yields no affected objects instead of failing the whole
            // element.
            command.setAffectedObjects(ArmingHelper.parseBypassOptions(getStringAttribute(parser, null, "ao", "")));
        } catch (Exception e) {
            Logger2.logErrorThrowable(e, "Failed parsing arming options");
            command.setAffectedObjects(new HashSet<>());
        }
        command.setDisarmStateCode(Integer.parseInt(getStringAttribute(parser, null, "dfas", "0")));
        command.setPriority(Integer.parseInt(getStringAttribute(parser, null, "p", "-1")));
    }
}
