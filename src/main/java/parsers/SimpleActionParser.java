/*
 * Parses a simple action from the current element's attributes: the shared action fields, then a
 * required numeric "docs" value.
 */
package parsers;

import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import org.xmlpull.v1.XmlPullParser;

public class SimpleActionParser extends ActionParser<SimpleAction>
{
  @Override
  protected SimpleAction parseElement(XmlPullParser xpp)
  {
    SimpleAction simpleAction = new SimpleAction();
    parseFields(simpleAction, xpp);
    return simpleAction;
  }

  protected void parseFields(SimpleAction simpleAction, XmlPullParser xpp)
  {
    super.parseCommonActionFields(simpleAction, xpp);
    // parseInt throws NumberFormatException when "docs" is absent.
    simpleAction.setDocs(Integer.parseInt(xpp.getAttributeValue(null, "docs")));
  }
}
