package apptentive.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.feature.optional.apptentive.CustomData;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the custom-data list ("cdl") of a customer permission: one CustomData per "cd" element, its
 * key, type and value in the attributes k, t and v.
 */
public class CustomDataParser extends XmlListParser<CustomData>
{
  @Override
  protected String getTagName()
  {
    return "cd";
  }

  @Override
  protected CustomData parseItem(XmlPullParser xpp)
  {
    String key = xpp.getAttributeValue(null, "k");
    String type = xpp.getAttributeValue(null, "t");
    String value = xpp.getAttributeValue(null, "v");
    return new CustomData(key == null ? "" : key, type == null ? -1 : Integer.parseInt(type), value == null ? "" : value);
  }
}
