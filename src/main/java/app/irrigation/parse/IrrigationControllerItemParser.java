/*
 * Reads one irrigation controller element, whose tag name the caller supplies, into an
 * IrrigationControllerItem. parseElement walks tags from the current position and creates the item
 * when it meets the controller tag. It fills the item's attributes through parseAttributes and
 * hands the zone and schedule lists to their own list parsers. It returns when the tag at its
 * starting depth closes.
 */
package app.irrigation.parse;

import com.lorvirio.alarmmobile.android.feature.irrigation.businessobject.IrrigationControllerItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.webservice.parser.IrrigationScheduleListParser;
import app.webservice.parser.IrrigationZoneListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class IrrigationControllerItemParser extends AttributeParser<IrrigationControllerItem> {

   private final String controllerTag;

   public IrrigationControllerItemParser(String controllerTag) {
      this.controllerTag = controllerTag;
   }

   @Override
   protected IrrigationControllerItem parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
      // Depth of the element the parser sits on when called. For example, starting on the
      // controller tag at depth 3, end tags of its zl or sl children are at depth 4 and the loop
      // continues, while its own end tag at depth 3 ends it.
      int depth = parser.getDepth();
      IrrigationControllerItem controller = null;
      while (true) {
         switch (parser.getEventType()) {
         case XmlPullParser.START_TAG:
            String name = parser.getName();
            if (name.equals(controllerTag)) {
               // getIntAttribute returns a string, with 0 passed as the default, so each numeric
               // attribute is parsed again with Integer.parseInt.
               int controllerId = Integer.parseInt(getIntAttribute(parser, null, "id", 0));
               int customerId = Integer.parseInt(getIntAttribute(parser, null, "cid", 0));
               controller = new IrrigationControllerItem(controllerId, customerId);
               parseAttributes(controller, parser);
            } else if (controller != null) {
               switch (name) {
               case "zl":
                  controller.setZones(new IrrigationZoneListParser().parseList(parser));
                  break;
               case "sl":
                  controller.setSchedules(new IrrigationScheduleListParser().parseList(parser));
                  break;
               default:
                  // unknown sub-element - do nothing
                  break;
               }
            }
            break;
         case XmlPullParser.END_TAG:
            // If the last completed tag has the same depth we started initializing, we are done
            if (parser.getDepth() == depth) {
               // Returns null when the controller tag never appeared before the starting element
               // closed.
               return controller;
            }
            break;
         }
         // nextTag skips whitespace-only text between tags and throws XmlPullParserException on
         // any other text, so the controller element must hold only child elements.
         parser.nextTag();
      }
   }

   /**
    * Absent attributes fall back to the default passed to each getter; numeric and boolean values
    * go through Integer.parseInt and Boolean.parseBoolean on the returned strings.
    */
   protected void parseAttributes(IrrigationControllerItem controller, XmlPullParser parser) {
      controller.setLabel(getStringAttribute(parser, null, "name", ""));
      controller.setControllerType(Integer.parseInt(getIntAttribute(parser, null, "b", 0)));
      controller.setActive(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ssa", false)));
      controller.setPaused(Boolean.parseBoolean(getBooleanAttribute(parser, null, "isae", false)));
      controller.setPriority(Integer.parseInt(getIntAttribute(parser, null, "sap", 0)));
      controller.setRunning(Boolean.parseBoolean(getBooleanAttribute(parser, null, "srd", false)));
      controller.setOnline(Boolean.parseBoolean(getBooleanAttribute(parser, null, "irde", false)));
      controller.setZoneCount(Integer.parseInt(getIntAttribute(parser, null, "mrdd", 0)));
      controller.setFlowRate(Integer.parseInt(getIntAttribute(parser, null, "rdd", 0)));
      controller.setConnected(Boolean.parseBoolean(getBooleanAttribute(parser, null, "srddo", false)));
      controller.setLastUpdatedText(getStringAttribute(parser, null, "rdetu", ""));
      controller.setScheduled(Boolean.parseBoolean(getBooleanAttribute(parser, null, "srcs", false)));
      controller.setStatusCode(Integer.parseInt(getIntAttribute(parser, null, "cs", 13)));
      controller.setPending(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ssaw", false)));
      controller.setReady(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ssmz", false)));
      controller.setZoneId(Integer.parseInt(getIntAttribute(parser, null, "zts", 0)));
      controller.setTimed(Boolean.parseBoolean(getBooleanAttribute(parser, null, "iczw", false)));
      controller.setManualOverride(Boolean.parseBoolean(getBooleanAttribute(parser, null, "scs", false)));
      controller.setMode(Integer.parseInt(getStringAttribute(parser, null, "sa", "")));
      controller.setAutoMode(Boolean.parseBoolean(getBooleanAttribute(parser, null, "ucws", false)));
      controller.setWatering(Boolean.parseBoolean(getBooleanAttribute(parser, null, "sdfird", false)));
   }
}
