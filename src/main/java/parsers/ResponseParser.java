/*
 * parseResponse walks from the current element to its matching end tag, reading shared status
 * attributes from the element named by the tag and routing every other start tag to parseChild.
 * Subclasses override parseCommonResponseFields to read extra attributes, calling super first.
 */
package parsers;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;
import com.lorvirio.alarmmobile.model.shared.permissions.CustomerPermissionItem;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import app.tellador.TellaDorParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ResponseParser<T extends BaseMwsResponse> extends AttributeParser<T>
{
  protected void parseCommonResponseFields(T response, XmlPullParser xpp)
  {
    response.setTokenStatus(getBoxedInteger(xpp, "ts", 3));
    response.setSuccess(getBoxedBoolean(xpp, "dsl", false));
    response.setErrorMessage(getStringAttributeDefault(xpp, "tru", ""));
    response.setDidSeamlesslyLogin(getBoxedBoolean(xpp, "s", false));
    response.setUrlToken(getStringAttributeDefault(xpp, "em", ""));
  }

  /**
   * Here only "sld" and "scp" children are read; other names are ignored, though the walk still
   * continues into their own children.
   */
  protected void parseChild(String name, T response, XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    switch (name) {
      case "sld":
        TellaDorParser tellaDorParser = new TellaDorParser();
        response.setTellaDorData(tellaDorParser.parseRoot(xpp));
        break;
      case "scp":
        // The name "scp" is passed on so the permission parser reads attributes from this same
        // element.
        CustomerPermissionItem permItem = new CustomerPermissionParser(name).parseRoot(xpp);
        response.setSelectedCustomerPermissions(permItem);
        break;
    }
  }

  /** The name some parsers call parseResponse by. */
  protected void parseNamedElement(String tag, T response, XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    parseResponse(tag, response, xpp);
  }

  protected void parseResponse(String tag, T response, XmlPullParser xpp) throws IOException, XmlPullParserException
  {
    // The matching end tag has this depth, which stops the walk.
    int depth = xpp.getDepth();
    while (true) {
      switch (xpp.getEventType()) {
        case XmlPullParser.START_TAG:
          String name = xpp.getName();
          if (name.equals(tag)) {
            parseCommonResponseFields(response, xpp);
          } else {
            parseChild(name, response, xpp);
          }
          break;
        case XmlPullParser.END_TAG:
          if (xpp.getDepth() == depth) {
            return;
          }
          break;
      }

      // nextTag moves to the next start or end tag, skipping whitespace-only text.
      xpp.nextTag();
    }
  }
}
