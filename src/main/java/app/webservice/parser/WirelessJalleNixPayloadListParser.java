package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessJalleNixPayloadVariable;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list of payload variables for wireless camera installation.
 */
public class WirelessJalleNixPayloadListParser
    extends XmlListParser<WirelessJalleNixPayloadVariable> {
  private final String tagName;

  /**
   * The caller sets the item tag; WirelessJalleNixCommandParser passes "pv".
   */
  public WirelessJalleNixPayloadListParser(String tagName) {
    this.tagName = tagName;
  }

  @Override
  protected String getTagName() {
    return tagName;
  }

  @Override
  protected WirelessJalleNixPayloadVariable parseItem(XmlPullParser parser)
      throws IOException, XmlPullParserException {
    // One new variable parser per item, since that parser keeps its mapping list in a field.
    return new WirelessJalleNixPayloadVariableParser().parseRoot(parser);
  }
}
