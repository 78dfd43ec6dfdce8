/*
 * Builds a TellaDorData from one XML element. Attributes of the start tag fill the scalar fields
 * first, then the loop walks child tags with nextTag until the element's own end tag. Child "cpl"
 * and "ep" elements go to their own parsers, and their results are stored on the response. Any
 * other tag is passed over.
 */
package app.tellador

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData
import app.enterprise.parser2.EnterpriseParser
import org.xmlpull.v1.XmlPullParser
import parsers.CustomerPermissionListParser

public class TellaDorParser : AttributeParser<TellaDorData>() {
  override fun parseElement(parser: XmlPullParser): TellaDorData? {
    val response = TellaDorData()
    // Depth of the starting element; an END_TAG at this same depth marks the element's close and
    // ends the loop.
    val depth = parser.getDepth()
    populateFields(response, parser)

    while (true) {
      when (parser.getEventType()) {
        XmlPullParser.START_TAG -> {
          val name = parser.getName()
          if (name == "cpl") {
            response.customerPermissions = CustomerPermissionListParser().parseList(parser)
          } else if (name == "ep") {
            response.enterpriseProperties = EnterpriseParser().parseRoot(parser)
          }
        }

        XmlPullParser.END_TAG -> if (parser.getDepth() == depth) {
          return response
        }
      }

      parser.nextTag()
    }
  }

  protected fun populateFields(response: TellaDorData, parser: XmlPullParser) {
    response.accountSetupUrl = this.getStringAttribute(parser, null as String?, "asu", null as String?)
    response.clientVersionStatus =
      this.getInteger(parser, "cvs", 0 as Int)
    response.defaultCustomerId =
      this.getInteger(parser, "dcid", -1 as Int)
    response.loginResult = this.getInteger(parser, "lr", -1 as Int)
    response.newVersionDownloadUrl =
      this.getStringAttribute(parser, null as String?, "nvdu", null as String?)
    response.sessionToken =
      this.getStringAttribute(parser, null as String?, "st", null as String?)
    response.logTransferId = this.getInteger(parser, "ltid", 0)
    response.tfaInstructionsText = this.getStringAttribute(parser, null as String?, "tit", null as String?)
    response.challengeCodeRequired = this.getBooleanAttribute(parser, "iccr", false)
    response.newTfaCodeAllowed = this.getBooleanAttribute(parser, "crntc", false)
  }
}
